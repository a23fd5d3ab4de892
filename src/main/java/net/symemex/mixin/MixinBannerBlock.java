/*
 * Overrides banner block use so that clicking a banner with a particular main-hand item hides it.
 * If its block entity carries the bridge and is still visible, the server sets the flag and spends
 * one item outside creative, while both sides play a sound and return success. Other items and
 * already hidden banners get the pass result.
 */
package net.symemex.mixin;

import net.symemex.InvisaBannerAccess;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2185;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_2185.class)
public abstract class MixinBannerBlock extends class_2237 {

    protected MixinBannerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only the main hand is checked here, unlike the use callback, which checks the hand that
        // triggered the use.
        class_1799 stack = player.method_6047();
        if (stack.method_31574(class_1802.field_8614)) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof InvisaBannerAccess accessor) {
                if (!accessor.invisabanner$isInvisible()) {

                    // The flag and item count change only on the server; the client still returns
                    // success.
                    if (!world.field_9236) {
                        accessor.invisabanner$setInvisible(true);
                        if (!player.method_7337()) {
                            stack.method_7934(1);
                        }
                    }
                    // The clicking player is passed as the sound source, so they hear it once,
                    // from their own client.
                    world.method_8396(player, pos, class_3417.field_14869, class_3419.field_15245, 1.0f, 1.0f);

                    return class_1269.field_5812;
                }
            }
        }
        return class_1269.field_5811;
    }
}
