// The example game, the host's part: plays each job as the game would, once the loader has started the mod.
package example;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.*;

import java.util.List;
import java.util.Map;

public class ExampleGame {
    public static final int LIGHT = 0x00C000A0;
    public static final class_2248 SIGN = new class_2248(new class_4970.class_2251());
    public static final class_2215 BANNER = new class_2215(new class_4970.class_2251());
    public static final class_2546 WALL_BANNER = new class_2546(new class_4970.class_2251());
    public static final class_922<class_1531, class_551> STAND_RENDERER = new class_922<>(null, new class_551(
            new class_630(-4, -8, -4, 4, 0, 4), new class_630(-6, 0, -1, 6, 12, 1), new class_630(-6, 23, -6, 6, 24, 6)),
            class_2960.method_60655("minecraft", "textures/entity/armorstand/wood.png"));
    public static final class_915<class_1533> FRAME_RENDERER = new class_915<>(null);
    public static final class_823 BANNER_RENDERER = new class_823(new class_630(-10, 0, -1, 10, 40, 1));
    public static final class_837 SIGN_RENDERER = new class_837(new class_3879(new class_630(-12, -14, -1, 12, -2, 1), new class_630(-1, -2, -1, 1, 12, 1)));

    static {
        Map<class_1091, class_1087> models = class_310.method_1551().method_1554().models;
        for (String frame : new String[] {"item_frame", "glow_item_frame"})
            models.put(new class_1091(class_2960.method_60655("minecraft", frame), "map=false"), new class_1087(new float[] {0.125F, 0.125F, 0.9375F, 0.875F, 0.875F, 1}));
        models.put(new class_1091(class_2960.method_60655("minecraft", "stick"), "inventory"), new class_1087(new float[] {0.4F, 0.2F, 0.9F, 0.6F, 0.8F, 0.93F}));
    }

    public static class_9307.class_9308 layer(String pattern, int color) {
        class_2960 id = class_2960.method_60655("minecraft", pattern);
        return new class_9307.class_9308(new class_6880<>(new class_2582(id), new class_5321<>(id)), new class_1767(color));
    }

    public static final class_9307 PATTERNS = new class_9307(List.of(layer("base", 0xFFF9FFFE), layer("stripe_center", 0xFFB02E26), layer("border", 0xFF3C44AA)));

    public static <T extends class_2586> T place(class_1937 world, T blockEntity) {
        world.method_8652(blockEntity.method_11016(), blockEntity.method_11010(), 3);
        world.method_8438(blockEntity);
        return blockEntity;
    }

    public static class_2625 sign(class_1937 world, class_2338 pos, String... lines) {
        class_2625 sign = place(world, new class_2625(pos, SIGN.method_9564()));
        sign.method_49840(new class_8242(lines), true);
        return sign;
    }

    public static <T extends class_1297> T at(T entity, double x, double y, double z, float pitch) {
        entity.method_5808(x, y, z, 0, pitch);
        return entity;
    }

    // Using an item on a block: the callback first; on PASS the block's own use handler.
    public static class_1269 useBlock(class_1657 player, class_1937 world, class_1268 hand, class_2338 pos) {
        class_3965 hit = new class_3965(pos);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        // After PASS, only the block's handler is tried here. In the game, a use the block also
        // passes goes on to the held item's own use on that block, and a sneaking player holding
        // items skips the block's handler.
        return result != class_1269.field_5811 ? result : world.method_8320(pos).method_55781(world, player, hit);
    }

    public static class_1269 useEntity(class_1657 player, class_1937 world, class_1297 entity) {
        // Only the main hand is offered, with a null hit result; the game's client tries the main
        // hand and then the off hand until one is accepted.
        return UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, entity, null);
    }

    // Attacking: the crosshair finds only an entity that can be hit; PASS leaves the vanilla attack to the game.
    public static String attack(class_1657 player, class_1937 world, class_1297 entity) {
        if (!entity.method_5863()) return "not targeted";
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, entity, null);
        return result == class_1269.field_5811 ? "PASS: vanilla attack" : result.toString();
    }

    // A server block entity's update packet, read into the client's block entity.
    public static void sync(class_2586 blockEntity, class_1937 client) {
        class_2622 packet = (class_2622) blockEntity.method_38235();
        client.method_8321(packet.pos()).method_58690(packet.nbt(), null);
    }

    // One frame of the client's renderer for an armor stand, item frame, banner or sign.
    public static class_4597 render(Object thing) {
        class_4597 buffers = new class_4597();
        class_4587 matrices = new class_4587();
        if (thing instanceof class_1531 stand) STAND_RENDERER.method_4054(stand, 0, 0.5F, matrices, buffers, LIGHT);
        if (thing instanceof class_1533 frame) FRAME_RENDERER.method_3994(frame, 0, 0.5F, matrices, buffers, LIGHT);
        if (thing instanceof class_2573 banner) BANNER_RENDERER.method_3546(banner, 0.5F, matrices, buffers, LIGHT, class_4608.field_21444);
        if (thing instanceof class_2625 sign) SIGN_RENDERER.method_23083(sign, 0.5F, matrices, buffers, LIGHT, class_4608.field_21444);
        return buffers;
    }

    static void report(String action, Object result, class_1937 world) {
        System.out.println(action + " -> " + result);
        world.events.forEach(event -> System.out.println("    " + event));
        world.events.clear();
    }

    static void show(String what, class_4597 buffers) {
        System.out.println(what + (buffers.layers.isEmpty() ? ": nothing drawn" : ":"));
        buffers.layers.forEach((layer, vertices) -> System.out.println("    " + layer + ": " + vertices.size() + " vertices, colour "
                + vertices.stream().map(class_4597.Vertex::color).distinct().toList() + ", light "
                + vertices.stream().map(vertex -> Integer.toHexString(vertex.light)).distinct().toList()));
    }

    public static void main(String[] args) {
        System.out.println("Listeners: use block " + UseBlockCallback.EVENT + ", use entity " + UseEntityCallback.EVENT
                + ", attack entity " + AttackEntityCallback.EVENT);
        class_3218 server = new class_3218();
        class_1937 client = new class_1937(true);
        class_1657 player = new class_1657(server);
        class_1799 membranes = new class_1799(class_1802.field_8614, 10);
        player.method_5673(class_1304.field_6173, membranes);
        class_1268 main = class_1268.field_5808;

        System.out.println("\n== Signs and banners");
        class_2338[] pos = {new class_2338(0, 64, 0), new class_2338(1, 64, 0), new class_2338(2, 64, 0), new class_2338(3, 64, 0), new class_2338(4, 64, 0)};
        class_2586[] blocks = new class_2586[4];
        for (class_1937 world : new class_1937[] {client, server}) {
            blocks[0] = sign(world, pos[0], "Hello", "world");
            blocks[1] = sign(world, pos[1]);
            blocks[2] = place(world, new class_2573(pos[2], BANNER.method_9564().method_11657(class_2215.field_9924, 4), PATTERNS));
            blocks[3] = place(world, new class_2573(pos[3], WALL_BANNER.method_9564().method_11657(class_2546.field_11722, class_2350.field_11043), PATTERNS));
            sign(world, pos[4], "Visible");
        }
        report("Membrane on the sign", useBlock(player, server, main, pos[0]), server);
        report("Membrane on the hidden sign", useBlock(player, server, main, pos[0]), server);
        report("Membrane on the blank sign", useBlock(player, server, main, pos[1]), server);
        report("Membrane on the standing banner", useBlock(player, server, main, pos[2]), server);
        report("Membrane on the hidden banner", useBlock(player, server, main, pos[2]), server);
        report("Client: membrane on the wall banner (to the block's handler)", useBlock(player, client, main, pos[3]), client);
        report("Server: the wall banner block's handler", server.method_8320(pos[3]).method_55781(server, player, new class_3965(pos[3])), server);
        System.out.println("Membranes left: " + membranes);
        for (class_2586 blockEntity : blocks) {
            class_2586 reloaded = blockEntity instanceof class_2625 ? new class_2625(pos[0], null) : new class_2573(pos[0], null, PATTERNS);
            reloaded.method_58690(blockEntity.method_38244(null), null);
            sync(blockEntity, client);
            System.out.println("Saved at " + blockEntity.method_11016() + ": " + blockEntity.method_38244(null) + "; reloaded, saves "
                    + reloaded.method_38244(null) + "; synced to the client, saves " + client.method_8321(blockEntity.method_11016()).method_38244(null));
        }

        System.out.println("\n== Item frames and armor stands");
        class_1533 frame = at(new class_1533(null, server), 6.5, 64.5, 0.97, 0);
        for (String action : new String[] {"hide", "reveal", "hide"})
            report("Membrane on the item frame (" + action + ")", useEntity(player, server, frame) + ", invisible " + frame.method_5767(), server);
        class_1531[] stands = new class_1531[3];
        for (int i = 0; i < 3; i++) stands[i] = at(new class_1531(null, server), 8.5 + 2 * i, 64, 0.5, 0);
        for (String action : new String[] {"hide", "reveal", "hide"})
            report("Membrane on the armor stand (" + action + ")", useEntity(player, server, stands[0]) + ", invisible " + stands[0].method_5767()
                    + ", can be hit " + stands[0].method_5863(), server);
        System.out.println("Membranes left: " + membranes);
        report("Hit the hidden stand", attack(player, server, stands[0]) + ", health " + stands[0].method_6032() + ", damage source "
                + stands[0].method_6081().name() + ", removed " + stands[0].method_31481(), server);
        player.creative = true;
        useEntity(player, server, stands[1]);
        server.events.clear();
        report("Creative: hit another hidden stand", attack(player, server, stands[1]) + ", removed " + stands[1].method_31481(), server);
        useEntity(player, server, stands[2]);
        useEntity(player, server, stands[2]);
        player.creative = false;
        server.events.clear();
        report("Hit a stand that was hidden and revealed", attack(player, server, stands[2]), server);
        class_2487 saved = stands[0].method_5647(new class_2487());
        class_1531 loaded = new class_1531(null, client);
        loaded.method_5651(saved);
        System.out.println("Saved stand: " + saved + "; loaded, saves " + loaded.method_5647(new class_2487()));

        System.out.println("\n== Client renders");
        class_1531 helmeted = new class_1531(null, client), visible = new class_1531(null, client);
        helmeted.method_5651(saved);
        helmeted.method_5673(class_1304.field_6169, new class_1799(new class_1792("iron_helmet"), 1));
        class_1533 floorFrame = at(new class_5915(null, client), 0, 0, 0, -90), holding = new class_1533(null, client);
        holding.method_6935(new class_1799(new class_1792("stick"), 1));
        floorFrame.method_5648(true);
        holding.method_5648(true);
        String[] names = {"Hidden bare armor stand", "Hidden armor stand with a helmet", "Visible armor stand", "Hidden standing banner",
                "Hidden wall banner", "Hidden empty wall frame", "Hidden empty floor glow frame", "Hidden frame holding a stick",
                "Hidden sign with text", "Hidden blank sign", "Visible sign"};
        Object[] things = {loaded, helmeted, visible, client.method_8321(pos[2]), client.method_8321(pos[3]), frame, floorFrame, holding,
                client.method_8321(pos[0]), client.method_8321(pos[1]), client.method_8321(pos[4])};
        for (int i = 0; i < things.length; i++) show(names[i], render(things[i]));
    }
}
