/*
 * Registers three player-interaction handlers that act when the player holds one particular item.
 * Using it on a sign or banner block entity that is not yet hidden sets its invisible flag through
 * the bridge interfaces, spends one item outside creative mode, and plays a sound with particles.
 * Using it on an item frame or armor stand flips invisibility, and for stands also sets the
 * hittable flag to the new invisible state. The attack handler then takes over hits on any stand
 * whose hittable flag is set. Game state changes only on the server.
 */
package net.symemex;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1531;
import net.minecraft.class_1533;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2573;
import net.minecraft.class_2586;
import net.minecraft.class_2625;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class SymeMexMod implements ModInitializer {

    @Override
    public void onInitialize() {

        // ── Sign / Banner hiding ────────────────────────────────────────────
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {

            // Logic runs entirely server-side;
            if (world.field_9236) return class_1269.field_5811;

            // Only the stack in the hand that triggered this use is checked, not the other hand.
            if (player.method_5998(hand).method_7909() == class_1802.field_8614) {

                class_2338 pos     = hitResult.method_17777();
                // May be null for blocks without a block entity; both instanceof tests then fail
                // and the handler falls through to the pass result.
                class_2586 be      = world.method_8321(pos);
                // Particles spawn at the center of the clicked block.
                class_243 center   = class_243.method_24953(pos);

                // Both tests must hold so the pattern variable is a sign entity that also carries
                // the bridge.
                if (be instanceof class_2625 && be instanceof InvisaSignAccess sa) {
                    // An already hidden sign skips everything and falls through to the pass
                    // result, so no item is spent twice and no effects repeat.
                    if (!sa.invisasign$isInvisible()) {

                        sa.invisasign$setInvisible(true);

                        // Consume one item (no charge in creative)
                        if (!player.method_7337())
                            player.method_5998(hand).method_7934(1);

                        // A null player argument means the sound is not excluded for anyone, so
                        // the clicker hears it too.
                        world.method_8396(null, pos,
                                class_3417.field_14869,
                                class_3419.field_15245, 1.0f, 1.0f);
                        ((class_3218) world).method_14199(class_2398.field_11204,
                                center.field_1352, center.field_1351, center.field_1350, 5, 0.2, 0.2, 0.2, 0.05);

                        // The success result ends handling of this click so no default use
                        // behavior runs on top.
                        return class_1269.field_5812;
                    }

                } else if (be instanceof class_2573 && be instanceof InvisaBannerAccess ba) {
                    if (!ba.invisabanner$isInvisible()) {

                        ba.invisabanner$setInvisible(true);

                        if (!player.method_7337())
                            player.method_5998(hand).method_7934(1);

                        world.method_8396(null, pos,
                                class_3417.field_14729,
                                class_3419.field_15245, 1.0f, 1.0f);
                        ((class_3218) world).method_14199(class_2398.field_11204,
                                center.field_1352, center.field_1351, center.field_1350, 5, 0.2, 0.2, 0.2, 0.05);

                        return class_1269.field_5812;
                    }
                }
            }
            return class_1269.field_5811;
        });

        // ── Armor stand / Item-frame toggle ────────────────────────────────
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {

            // Unlike the block handler, this test runs on both sides, so the client also returns
            // success for frames and stands.
            if (player.method_5998(hand).method_7909() == class_1802.field_8614) {

                if (entity instanceof class_1533 frame) {
                    if (!world.field_9236) {
                        // The old state decides pitch and cost: hiding a visible frame plays at
                        // pitch 1.0 and spends one item, while revealing a hidden one plays at 0.8
                        // and is free.
                        boolean currentlyInvisible = frame.method_5767();

                        // Flip visibility
                        frame.method_5648(!currentlyInvisible);

                        float pitch = currentlyInvisible ? 0.8f : 1.0f;
                        world.method_8396(null, frame.method_24515(),
                                class_3417.field_14869,
                                class_3419.field_15245, 1.0f, pitch);
                        ((class_3218) world).method_14199(class_2398.field_11204,
                                frame.method_23317(), frame.method_23318() + 0.5, frame.method_23321(),
                                5, 0.2, 0.2, 0.2, 0.05);

                        // Consume an item only when making the frame invisible
                        if (!player.method_7337() && !currentlyInvisible)
                            player.method_5998(hand).method_7934(1);
                    }
                    // Returned on both sides, even on the client where nothing changed.
                    return class_1269.field_5812;

                } else if (entity instanceof class_1531 stand) {
                    if (!world.field_9236) {
                        boolean currentlyInvisible = stand.method_5767();

                        // Flip visibility
                        stand.method_5648(!currentlyInvisible);

                        // Flip hittability via our mixin-backed tracked data
                        if (stand instanceof InvisaStandAccess sa) {
                            // The flag follows the new invisible state: hiding makes the stand
                            // hittable and revealing clears the flag, so a visible stand goes back
                            // to the default attack path.
                            sa.symemex$setHittable(!currentlyInvisible);
                        }

                        float pitch = currentlyInvisible ? 0.8f : 1.0f;
                        world.method_8396(null, stand.method_24515(),
                                class_3417.field_14729,
                                class_3419.field_15251, 1.0f, pitch);
                        ((class_3218) world).method_14199(class_2398.field_11204,
                                stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(),
                                5, 0.2, 0.5, 0.2, 0.05);

                        // Consume an item only when making the armor stand invisible
                        if (!player.method_7337() && !currentlyInvisible)
                            player.method_5998(hand).method_7934(1);
                    }
                    return class_1269.field_5812;
                }
            }
            return class_1269.field_5811;
        });

        // Any stand with the hittable flag set is handled here instead of by the default attack,
        // because success is returned even when no effect runs.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {

            if (entity instanceof class_1531 stand
                    && stand instanceof InvisaStandAccess sa
                    && sa.symemex$isHittable()) {

                // Spectators and the client get success with no effect, which still blocks the
                // default attack for them.
                if (!world.field_9236 && !player.method_7325()) {
                    world.method_8396(null, stand.method_24515(),
                            class_3417.field_15118,
                            class_3419.field_15245, 1.0f, 1.0f);
                    ((class_3218) world).method_14199(
                            new class_2388(
                                    class_2398.field_11217,
                                    class_2246.field_10161.method_9564()),
                            stand.method_23317(), stand.method_23318() + 1.0, stand.method_23321(),
                            20, 0.2, 0.5, 0.2, 0.05);

                    // Deals 1.0 damage with a source built for this attacking player.
                    stand.method_5643(player.method_48923().method_48802(player), 1.0f);

                    // Creative players also kill the stand outright after the damage.
                    if (player.method_7337())
                                stand.method_5768();
                }
                return class_1269.field_5812;
            }
            // Other entities and stands with the flag cleared fall through to default attack
            // handling.
            return class_1269.field_5811;
        });
    }
}
