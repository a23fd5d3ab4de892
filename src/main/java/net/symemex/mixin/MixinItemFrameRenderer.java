/*
 * Draws an empty frame entity that passes method_5767 as a pale blue, see-through copy of the
 * frame model, and leaves every other frame to the normal renderer. It turns and shifts the matrix
 * by the entity's two angles and loads the plain or glow frame model. It then draws the model
 * through a wrapper buffer that rewrites colour and light on every vertex.
 */
package net.symemex.mixin;

import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1533;
import net.minecraft.class_1723;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_5915;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_915.class)
public abstract class MixinItemFrameRenderer extends class_897<class_1533> {

    protected MixinItemFrameRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void renderGhostFrame(class_1533 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        // Returning here leaves the vanilla render untouched; only a frame passing method_5767
        // whose method_6940 stack reports method_7960 goes on.
        if (!entity.method_5767() || !entity.method_6940().method_7960()) return;
        
        // Cancelling skips the whole vanilla body, so the ghost below is all that this call draws.
        ci.cancel();
        // Saves the matrix that the last call restores, keeping these transforms from reaching
        // later drawing.
        matrices.method_22903();
        
        // --- FRAME TRANSFORMS ---
        boolean onWall = entity.method_36455() == 0.0f;
        // A zero first angle picks the wall offsets, making the next shift (-0.5, -0.25, 0) at
        // depth -0.657; any other angle gives (-0.5, -0.5, 0) at depth -1.225.
        float depthShift = onWall ? -0.657f : -1.225f;
        float heightShift = onWall ? 0.25f : 0.0f;
        
        matrices.method_22907(class_7833.field_40714.rotationDegrees(entity.method_36455()));
        // An angle of 90 turns 90 degrees and an angle of 0 turns 180.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - entity.method_36454()));
        matrices.method_46416(0.0F, 0.0F, depthShift);
        matrices.method_46416(-0.5F, -0.5F + heightShift, 0.0F);
        // --- END TRANSFORMS ---

        class_2960 invisFrame = class_2960.method_60655("minecraft", 
            entity instanceof class_5915 ? "glow_item_frame" : "item_frame");
        // The glow id is chosen only for class_5915 entities; both use the "map=false" variant.
        class_1091 modelId = new class_1091(invisFrame, "map=false");
        class_1087 model = class_310.method_1551()
            .method_1554()
            .method_4742(modelId);
        
        // Get the translucent buffer
        class_4588 originalBuffer = vertexConsumers.getBuffer(class_1921.method_23580(class_1723.field_21668));

        // Wraps the translucent buffer but forces Blue and Alpha (approx 25% opacity)
        class_4588 ghostBuffer = new class_4588() {
            @Override
            public class_4588 method_22912(float x, float y, float z) {
                return originalBuffer.method_22912(x, y, z);
            }

            @Override
            public class_4588 method_1336(int r, int g, int b, int a) {
                // Both colour entry points ignore their input, so every vertex gets 100, 200, 255
                // with alpha 65 of 255.
                return originalBuffer.method_1336(100, 200, 255, 65);
            }

            @Override
            public class_4588 method_39415(int argb) {
                return originalBuffer.method_1336(100, 200, 255, 65);
            }

            @Override
            public class_4588 method_22913(float u, float v) {
                return originalBuffer.method_22913(u, v);
            }

            @Override
            public class_4588 method_60796(int u, int v) {
                // Position, texture, overlay and normal pass through unchanged.
                return originalBuffer.method_60796(u, v);
            }

            @Override
            public class_4588 method_22921(int u, int v) {
                return originalBuffer.method_22921(0xF000F0, 0xF000F0); // Force max light to eliminate shading
            }

            @Override
            public class_4588 method_22914(float x, float y, float z) {
                return originalBuffer.method_22914(x, y, z);
            }
        };

        // The 1.0 tint never shows, because the wrapper replaces every colour.
        class_310.method_1551()
            .method_1541()
            .method_3350()
            .method_3367(
                matrices.method_23760(),
                ghostBuffer, 
                null,
                model,
                1.0F, 1.0F, 1.0F,
                0xF000F0, 
                class_4608.field_21444 
            );
            
        // Must stay paired with the save at the top.
        matrices.method_22909();
    }
}
