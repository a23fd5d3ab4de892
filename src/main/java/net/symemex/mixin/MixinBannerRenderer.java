/*
 * Replaces banner rendering for banners whose invisible flag is set. It cancels the normal render,
 * rebuilds the placement transform from the block state, and draws each pattern layer except the
 * base through a full-bright wrapper. Standing and wall banners are placed differently, and any
 * other block draws nothing. Banners without a world, or with the flag clear, render normally.
 */
package net.symemex.mixin;

import net.symemex.InvisaBannerAccess;
import net.minecraft.class_1767;
import net.minecraft.class_1921;
import net.minecraft.class_2215;
import net.minecraft.class_2546;
import net.minecraft.class_2573;
import net.minecraft.class_2582;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4722;
import net.minecraft.class_4730;
import net.minecraft.class_630;
import net.minecraft.class_6880;
import net.minecraft.class_7833;
import net.minecraft.class_823;
import net.minecraft.class_9307;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_823.class)
public abstract class MixinBannerRenderer {
    /**
     * The part's two rotation fields are reset before each ghost draw so leftover rotation cannot
     * tilt the layers.
     */
    @Shadow
    private class_630 field_20810;

    // Invisible banners skip the normal render and draw only their
    // non-base pattern layers at full brightness.
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void renderGhostPatterns(class_2573 entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, CallbackInfo ci) {
        // Without a world, the normal render runs, since the state fallback below needs one.
        if (entity.method_10997() == null) {
            return;
        }
        if (entity instanceof InvisaBannerAccess accessor && accessor.invisabanner$isInvisible()) {

            // Cancelled first, so every branch below, including the early return, suppresses the
            // normal banner.
            ci.cancel();
            matrices.method_22903();

            class_2680 blockState = entity.method_11010();
            // Falls back to the world's state at the entity's position when the cached state is
            // missing or air.
            if (blockState == null || blockState.method_26215()) {
                blockState = entity.method_10997().method_8320(entity.method_11016());
            }

            if (blockState.method_26204() instanceof class_2215) {
                matrices.method_46416(0.5F, 0.5F, 0.5F);
                // The 16-step rotation value becomes degrees; for example, value 4 gives -4 × 360
                // / 16 = -90.
                float rotation = -blockState.method_11654(class_2215.field_9924) * 360 / 16.0F;
                matrices.method_22907(class_7833.field_40716.rotationDegrees(rotation));
            } else if (blockState.method_26204() instanceof class_2546) {
                // Wall banners are lowered and, after turning by the facing angle, pushed back
                // toward the wall.
                matrices.method_46416(0.5F, -1/6f, 0.5F);
                float rotation = -blockState.method_11654(class_2546.field_11722).method_10144();
                matrices.method_22907(class_7833.field_40716.rotationDegrees(rotation));
                matrices.method_46416(0.0f, -0.3125f, -0.46f);
            } else {
                // The stack is popped before returning; the normal render is already cancelled, so
                // nothing is drawn.
                matrices.method_22909();
                return;
            }

            // Scales to two-thirds with Y flipped and Z squashed to a thin slab.
            matrices.method_22905(2/3f, -2/3f, -0.02f);
            this.field_20810.field_3675 =  0.0f;
            this.field_20810.field_3654  =  0.0f;

            class_9307 patterns = entity.method_58122();
            // A null pattern list draws nothing, leaving the banner fully hidden.
            if (patterns != null) {
                for (class_9307.class_9308 layer : patterns.comp_2428()) {

                    class_6880<class_2582> entry = layer.comp_2429();
                    class_1767 color = layer.comp_2430();

                    // Skips only layers whose key path is "base"; entries without a key are still
                    // drawn.
                    if (entry.method_40230().isPresent() && entry.method_40230().get().method_29177().method_12832().equals("base")) continue;

                    class_4730 spriteId = class_4722.method_33081(entry);
                    class_4588 originalBuffer = spriteId.method_24145(vertexConsumers, class_1921::method_23580);

                    // Only light and normal are overridden; position, color, texture and overlay
                    // pass through.
                    class_4588 fullBrightBuffer = new class_4588() {
                        @Override
                        public class_4588 method_22912(float x, float y, float z) {
                            return originalBuffer.method_22912(x, y, z);
                        }
                        @Override
                        public class_4588 method_1336(int r, int g, int b, int a) {
                            return originalBuffer.method_1336(r, g, b, a);
                        }
                        @Override
                        public class_4588 method_39415(int argb) {
                            return originalBuffer.method_39415(argb);
                        }
                        @Override
                        public class_4588 method_22913(float u, float v) {
                            return originalBuffer.method_22913(u, v);
                        }
                        @Override
                        public class_4588 method_60796(int u, int v) {
                            return originalBuffer.method_60796(u, v);
                        }
                        @Override
                        public class_4588 method_22921(int u, int v) {
                            return originalBuffer.method_22921(15728880, 15728880);
                        }
                        @Override
                        public class_4588 method_22914(float x, float y, float z) {
                            // The normal is always straight up, whatever the geometry, so shading
                            // does not vary with facing.
                            return originalBuffer.method_22914(0.0f, 1.0f, 0.0f);
                        }
                    };

                    // Draws the part with light 15728880 and tints it with the layer's dye color.
                    this.field_20810.method_22699(matrices, fullBrightBuffer, 15728880, overlay, color.method_7787());
                }
            }
            // Matches the push at the top for both drawing branches.
            matrices.method_22909();
        }
    }
}
