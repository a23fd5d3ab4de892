/*
 * Plays the mod's server jobs through ExampleGame's helpers and checks both the results and the
 * trail each leaves in the world's events. The jobs are membranes used on signs, banners, item
 * frames and armor stands, attacks on stands, and the saved, loaded and synced flags. The
 * constructor puts the five membranes in slot field_6173, so every count starts at 5. stand uses a
 * new stand the given number of times and then clears server.events, so a test sees only the
 * events of its own later calls.
 */
package net.symemex;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;

import static example.ExampleGame.*;
import static org.junit.jupiter.api.Assertions.*;

// Load, hide, toggle, hit and save, played as the example game plays them; the stand-in loader started the mod.
class ServerJobsTest {
    final class_3218 server = new class_3218();
    final class_1937 client = new class_1937(true);
    final class_1657 player = new class_1657(server);
    final class_1799 membranes = new class_1799(class_1802.field_8614, 5);
    final class_2338 pos = new class_2338(0, 64, 0);
    final class_1268 main = class_1268.field_5808, off = class_1268.field_5810;
    final class_1269 success = class_1269.field_5812, pass = class_1269.field_5811;

    ServerJobsTest() {
        player.method_5673(class_1304.field_6173, membranes);
    }

    class_2573 banner(class_1937 world) {
        return place(world, new class_2573(pos, BANNER.method_9564().method_11657(class_2215.field_9924, 0), PATTERNS));
    }

    class_1531 stand(int uses) {
        class_1531 stand = new class_1531(null, server);
        // Each use toggles the stand: one use leaves it hidden and hittable, and two leave it
        // shown and not hittable, as toggleItemFrameAndArmorStand checks.
        for (int i = 0; i < uses; i++) useEntity(player, server, stand);
        server.events.clear();
        return stand;
    }

    @Test
    void loadAppliesAllMixinsAndRegistersTheCallbacks() throws Exception {
        assertTrue(sign(server, pos) instanceof InvisaSignAccess && banner(server) instanceof InvisaBannerAccess && stand(0) instanceof InvisaStandAccess);
        // getDeclaredMethod throws when class_2185 does not itself declare method_55766 with these
        // parameter types, and the throws clause turns that into a test failure.
        class_2185.class.getDeclaredMethod("method_55766", class_2680.class, class_1937.class, class_2338.class, class_1657.class, class_3965.class);
        // Mixin names injected handler methods with a handler$ prefix, so each renderer must have
        // taken at least one injection.
        for (Class<?> renderer : List.of(class_922.class, class_915.class, class_823.class, class_837.class))
            assertTrue(Arrays.stream(renderer.getDeclaredMethods()).anyMatch(method -> method.getName().startsWith("handler$")), renderer.getName());
        // An invoker answers PASS when no listener returns anything else, so SUCCESS here shows
        // the mod's callbacks are registered. pos now holds the banner, because it was placed
        // last.
        assertEquals(success, UseBlockCallback.EVENT.invoker().interact(player, server, main, new class_3965(pos)));
        assertEquals(success, useEntity(player, server, new class_1533(null, server)));
        assertEquals("SUCCESS", attack(player, server, stand(0)));
    }

    @Test
    void hideSign() {
        class_2625 sign = sign(server, pos, "Hi");
        // One use hides the sign and spends one membrane. The block update carries flags 3, as
        // ExampleGame.place does, and the particles start at the block's centre, pos plus 0.5. A
        // second use below passes and spends nothing.
        assertEquals(success, useBlock(player, server, main, pos));
        assertTrue(((InvisaSignAccess) sign).invisasign$isInvisible() && membranes.method_7947() == 4);
        assertEquals(List.of("changed at (0, 64, 0)", "block update at (0, 64, 0) flags 3",
                "sound field_14869 field_15245 at (0, 64, 0) from nobody, volume 1.0, pitch 1.0",
                "5 particles field_11204 at (0.5, 64.5, 0.5) spread (0.2, 0.2, 0.2) speed 0.05"), server.events);
        assertTrue(useBlock(player, server, main, pos) == pass && membranes.method_7947() == 4);
    }

    @Test
    void hideSignOnTheServerWithTheMembraneInTheHandUsed() {
        // On the client world the sign use passes with no events, and on the server a stick in the
        // used hand passes too.
        assertEquals(pass, useBlock(player, client, main, sign(client, pos).method_11016()));
        assertTrue(client.events.isEmpty());
        sign(server, pos);
        player.method_5673(class_1304.field_6173, new class_1799(new class_1792("stick"), 1));
        assertEquals(pass, useBlock(player, server, main, pos));
        player.method_5673(class_1304.field_6171, membranes);
        player.creative = true;
        // A membrane in the off hand works when that is the hand used, and a creative player keeps
        // all five.
        assertEquals(success, useBlock(player, server, off, pos));
        assertEquals(5, membranes.method_7947());
    }

    @Test
    void hideBannerWithTheCallback() {
        InvisaBannerAccess banner = (InvisaBannerAccess) banner(server);
        assertEquals(success, UseBlockCallback.EVENT.invoker().interact(player, server, main, new class_3965(pos)));
        assertTrue(banner.invisabanner$isInvisible() && server.events.get(2).startsWith("sound entity.phantom.bite"));
    }

    @Test
    void hideBannerWithTheBlocksOwnHandlerInTheMainHandOnly() {
        InvisaBannerAccess onClient = (InvisaBannerAccess) banner(client), onServer = (InvisaBannerAccess) banner(server);
        class_3965 hit = new class_3965(pos);
        // On the client the banner use answers SUCCESS and logs an event from the player, but the
        // flag stays false. Only the block's handler on the server hides it, and a repeat of that
        // call passes.
        assertEquals(success, useBlock(player, client, main, pos));
        assertFalse(onClient.invisabanner$isInvisible());
        assertTrue(client.events.get(0).contains("from the player"));
        assertEquals(success, server.method_8320(pos).method_55781(server, player, hit));
        assertTrue(onServer.invisabanner$isInvisible() && membranes.method_7947() == 4);
        assertEquals(pass, server.method_8320(pos).method_55781(server, player, hit));
        player.method_5673(class_1304.field_6173, class_1799.field_8037);
        player.method_5673(class_1304.field_6171, membranes);
        // Passes even though the membrane is in the off hand, because the banner's handler takes
        // the main hand only.
        assertEquals(pass, useBlock(player, client, off, pos));
    }

    @Test
    void toggleItemFrameAndArmorStand() {
        class_1533 frame = new class_1533(null, server);
        assertEquals(success, useEntity(player, server, frame));
        assertEquals(success, useEntity(player, client, frame));
        // The client-world use did not undo the server's hide, and the hide sound plays at pitch
        // 1.0.
        assertTrue(frame.method_5767() && server.events.get(0).endsWith("pitch 1.0"));
        assertEquals(success, useEntity(player, server, frame));
        // This reads as: revealed, with the reveal sound at pitch 0.8 as the third event.
        assertFalse(frame.method_5767() || !server.events.get(2).endsWith("pitch 0.8"));
        // Only one membrane was spent across the server hide, the client use and the server
        // reveal.
        assertEquals(4, membranes.method_7947());
        assertTrue(((InvisaStandAccess) stand(1)).symemex$isHittable());
        assertFalse(((InvisaStandAccess) stand(2)).symemex$isHittable());
    }

    @Test
    void hitHittableStand() {
        class_1531 stand = stand(1);
        assertEquals("SUCCESS", attack(player, server, stand));
        // One hit leaves the stand at 19 health with the player as attacker, and particles of
        // oak_planks follow as the second event.
        assertTrue(stand.method_6032() == 19 && stand.method_6081().attacker() == player && !stand.method_31481());
        assertTrue(server.events.get(1).startsWith("20 particles block of oak_planks"));
        // A hit from a client-world player and one from a spectator both answer SUCCESS but leave
        // health at 19.
        assertEquals("SUCCESS", attack(new class_1657(client), client, stand));
        player.spectator = true;
        assertEquals("SUCCESS", attack(player, server, stand));
        assertEquals(19, stand.method_6032());
        player.spectator = false;
        player.creative = true;
        // A creative player's hit removes the stand, and a stand that was shown again is left to
        // the vanilla attack.
        attack(player, server, stand);
        assertTrue(stand.method_31481());
        assertEquals("PASS: vanilla attack", attack(player, server, stand(2)));
    }

    @Test
    void standHittableFlagIsSavedAndDecidesCanHit() {
        class_1531 hidden = stand(1), loaded = new class_1531(null, server), old = new class_1531(null, server);
        assertEquals("{Invisible=true, MembraneHittable=true}", hidden.method_5647(new class_2487()).toString());
        assertTrue(hidden.method_5863());
        ((InvisaStandAccess) hidden).symemex$setHittable(false);
        loaded.method_5651(hidden.method_5647(new class_2487()));
        // While the stand is invisible, method_5863 follows the flag: a saved and loaded flag of
        // false gives false, where true gave true.
        assertFalse(((InvisaStandAccess) loaded).symemex$isHittable() || loaded.method_5863());
        // A compound without MembraneHittable loads as hittable.
        old.method_5651(new class_2487());
        assertTrue(((InvisaStandAccess) old).symemex$isHittable());
        // A shown stand answers true whatever its flag, and after method_5768 the old stand
        // answers false even though its flag is true.
        assertTrue(stand(2).method_5863());
        old.method_5768();
        assertFalse(old.method_5863());
    }

    @Test
    void signAndBannerFlagsAreSavedLoadedAndSynced() {
        for (boolean isSign : new boolean[] {true, false}) {
            class_2586 blockEntity = isSign ? sign(server, pos) : banner(server), copy = isSign ? sign(client, pos) : banner(client);
            // Nothing is saved until the flag is set. Reading a compound without the key clears
            // the copy's flag rather than keeping it.
            assertEquals("{}", blockEntity.method_38244(null).toString());
            useBlock(player, server, main, pos);
            class_2487 saved = blockEntity.method_38244(null);
            assertEquals(isSign ? "{InvisaSign_Active=true}" : "{InvisaBanner_Active=true}", saved.toString());
            sync(blockEntity, client);
            assertEquals(saved.toString(), copy.method_38244(null).toString());
            copy.method_58690(new class_2487(), null);
            assertEquals("{}", copy.method_38244(null).toString());
        }
        ((InvisaSignAccess) new class_2625(pos, null)).invisasign$setInvisible(true);
    }
}
