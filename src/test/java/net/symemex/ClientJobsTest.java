/*
 * Renders armor stands, banners, item frames and signs through ExampleGame.render and checks what
 * each one draws, hidden or not, as a string of layers. drawn reduces a render to its non-empty
 * layers, each with its vertex count and the first vertex's colour and hex light. first returns
 * that first vertex for position, normal and overlay checks. hidden calls method_5648(true) on an
 * entity and hands it back so it can chain. Visible draws carry c000a0, the hex of
 * ExampleGame.LIGHT, while the hidden forms come out at f000f0 with colours of their own.
 */
package net.symemex;

import net.minecraft.*;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.stream.Collectors;

import static example.ExampleGame.*;
import static org.junit.jupiter.api.Assertions.*;

// The ghosts: what the client's renderers draw once the client mixins are applied.
class ClientJobsTest {
    final class_1937 world = new class_1937(true);
    final class_2338 pos = new class_2338(0, 64, 0);

    // Each layer drawn in: vertices, colour, light.
    static String drawn(Object thing) {
        // An empty result means no layer got a vertex at all, and a layer whose vertices differ in
        // colour or light is reported by its first vertex only.
        return render(thing).layers.entrySet().stream().filter(layer -> !layer.getValue().isEmpty())
                .map(layer -> layer.getKey() + " " + layer.getValue().size() + " " + layer.getValue().get(0).color() + " " + Integer.toHexString(layer.getValue().get(0).light))
                .collect(Collectors.joining("; "));
    }

    static class_4597.Vertex first(Object thing) {
        return render(thing).layers.values().iterator().next().get(0);
    }

    static <T extends class_1297> T hidden(T entity) {
        entity.method_5648(true);
        return entity;
    }

    @Test
    void ghostArmorStandOnlyWithoutArmor() {
        class_1531 stand = new class_1531(null, world);
        assertEquals("entity_translucent minecraft:textures/entity/armorstand/wood.png 72 (255, 255, 255, 255) c000a0", drawn(stand));
        // With method_5648(true) and an item in slot field_6173, the stand still draws, now with
        // the white_concrete texture at (100, 255, 255, 100), so an item in that slot does not
        // stop the ghost.
        hidden(stand).method_5673(class_1304.field_6173, new class_1799(new class_1792("stick"), 1));
        assertEquals("entity_translucent minecraft:textures/block/white_concrete.png 72 (100, 255, 255, 100) f000f0", drawn(stand));
        assertEquals(class_4608.field_21444, first(stand).overlay);
        // An item in any one of these four slots makes the hidden stand draw nothing at all; the
        // slot's name is the failure message.
        for (class_1304 slot : List.of(class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166)) {
            class_1531 armored = hidden(new class_1531(null, world));
            armored.method_5673(slot, new class_1799(new class_1792("iron"), 1));
            assertEquals("", drawn(armored), slot.name());
        }
    }

    class_2573 banner(class_2680 state, boolean inWorld) {
        class_2573 banner = new class_2573(pos, state, new class_9307(List.of(PATTERNS.comp_2428().get(0), PATTERNS.comp_2428().get(1),
                new class_9307.class_9308(new class_6880<>(new class_2582(class_2960.method_60655("minecraft", "keyless")), null), new class_1767(0xFF00FF00)))));
        if (inWorld) place(world, banner);
        ((InvisaBannerAccess) banner).invisabanner$setInvisible(true);
        return banner;
    }

    @Test
    void ghostBannerDrawsEachLayerButBaseByItsBlockKind() {
        class_2573 standing = banner(BANNER.method_9564().method_11657(class_2215.field_9924, 4), true);
        // The first PATTERNS layer is never drawn, and each other layer gets 24 vertices in its
        // own colour: 0xFFB02E26 gives (176, 46, 38, 255) and 0xFF00FF00 gives (0, 255, 0, 255).
        assertEquals("entity_translucent minecraft:entity/banner/stripe_center 24 (176, 46, 38, 255) f000f0; "
                + "entity_translucent minecraft:entity/banner/keyless 24 (0, 255, 0, 255) f000f0", drawn(standing));
        class_4597.Vertex upright = first(standing);
        assertArrayEquals(new float[] {0, 1, 0}, upright.normal);
        class_2573 wall = banner(WALL_BANNER.method_9564().method_11657(class_2546.field_11722, class_2350.field_11035), true);
        // A wall banner is drawn at a different height from the standing one, and a banner on the
        // SIGN block's state draws nothing.
        assertNotEquals(upright.position[1], first(wall).position[1]);
        assertEquals("", drawn(banner(SIGN.method_9564(), true)));
        assertEquals(3, render(banner(BANNER.method_9564(), false)).layers.size());
    }

    @Test
    void ghostItemFrameWhenEmptyPlacedOnWallOrFloorWithItsOwnModel() {
        class_1533 wall = hidden(new class_1533(null, world)), floor = at(hidden(new class_1533(null, world)), 0, 0, 0, -90);
        assertEquals("entity_translucent minecraft:textures/atlas/blocks.png 24 (100, 200, 255, 65) f000f0", drawn(wall));
        assertNotEquals(first(wall).position[1], first(floor).position[1]);
        // Replaces the glow frame's model, under the same key ExampleGame's static block used,
        // with a class_1087 built with no arguments; the hidden glow frame then draws nothing, so
        // each frame's ghost follows its own model.
        class_310.method_1551().method_1554().models.put(new class_1091(class_2960.method_60655("minecraft", "glow_item_frame"), "map=false"), new class_1087());
        assertEquals("", drawn(hidden(new class_5915(null, world))));
        // Once it holds a stick, the hidden frame draws as a visible one does, in white at c000a0,
        // so the ghost is only for empty frames.
        wall.method_6935(new class_1799(new class_1792("stick"), 1));
        assertEquals("entity_translucent minecraft:textures/atlas/blocks.png 24 (255, 255, 255, 255) c000a0", drawn(wall));
    }

    String drawnSign(boolean invisible, String front, String back) {
        class_2625 sign = sign(world, pos, front);
        sign.method_49840(new class_8242(back), false);
        ((InvisaSignAccess) sign).invisasign$setInvisible(invisible);
        return drawn(sign);
    }

    @Test
    void ghostSignWhenBlankAndOnlyTextWhenWritten() {
        assertEquals("entity_translucent minecraft:textures/entity/signs/oak.png 48 (255, 255, 255, 255) c000a0; "
                + "text minecraft:default/0 24 (0, 0, 0, 255) c000a0", drawnSign(false, "Hi", ""));
        // A hidden sign with any text shows only its text layer. One whose lines are only spaces
        // counts as blank and becomes the ghost, with the birch texture in place of oak.
        assertEquals("text minecraft:default/0 24 (0, 0, 0, 255) c000a0", drawnSign(true, "", "Back"));
        assertEquals("entity_translucent minecraft:textures/entity/signs/birch.png 48 (100, 200, 255, 65) f000f0", drawnSign(true, "  ", ""));
    }
}
