/*
 * Before the normal living-entity render, draws an extra copy of any invisible armor stand with
 * all four checked equipment slots empty. It reapplies the stand's body rotation and flip, poses
 * the renderer's model for that stand, and draws it through a wrapping vertex consumer that
 * replaces every color and light value. The injection does not cancel, so the normal render still
 * runs afterward.
 */
package net.symemex.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_551;
import net.minecraft.class_583;
import net.minecraft.class_7833;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Hooks the living entity renderer to draw a tinted ghost of invisible
// armor stands that carry no armor.
@Mixin(class_922.class)
public abstract class MixinArmorStandRenderer<T extends class_1309, M extends class_583<T>> {

    /**
     * Every ghost vertex samples this one texture and gets tinted.
     */
    @Unique
    private static final class_2960 GHOST_TEXTURE = class_2960.method_60655("minecraft", "textures/block/white_concrete.png");

    /**
     * Gives access to the renderer's model; the cast below assumes this model class whenever the
     * entity is a stand.
     */
    @Shadow
    public abstract M method_4038();

    @Inject(method = "render", at = @At("HEAD"))
    private void renderGhostStand(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (entity instanceof class_1531 stand && stand.method_5767()) {

            // The four slots are ORed, so one filled slot among them is enough to skip the ghost.
            boolean hasArmor = !stand.method_6118(class_1304.field_6169).method_7960() ||
                    !stand.method_6118(class_1304.field_6174).method_7960() ||
                    !stand.method_6118(class_1304.field_6172).method_7960() ||
                    !stand.method_6118(class_1304.field_6166).method_7960();

            if (!hasArmor) {
                // Paired with the pop at the end so the transforms do not leak into the normal
                // render.
                matrices.method_22903();
                // Interpolates body yaw across the partial tick; for example, yaws 10 and 20 at
                // tickDelta 0.5 give 15.
                float bodyYaw = class_3532.method_16439(tickDelta, stand.field_6220, stand.field_6283);
                matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f - bodyYaw));
                // The negative X and Y scale and the -1.48 offset map model space onto the stand;
                // changing either flips or shifts the ghost.
                matrices.method_22905(-1.0F, -1.0F, 1.0F);
                matrices.method_46416(0.0F, -1.48F, 0.0F);

                class_551 model = (class_551)this.method_4038();
                // Poses the model with zero limb motion and age plus tickDelta as its animation
                // time.
                model.method_17066(stand, 0.0F, 0.0F, stand.field_6012 + tickDelta, 0.0F, 0.0F);
                model.method_24223(stand, 0.0f, 0.0f, tickDelta);

                // Forces a fixed translucent tint and full brightness on every vertex
                class_4588 originalBuffer = vertexConsumers.getBuffer(class_1921.method_23580(GHOST_TEXTURE));
                // Position, texture, overlay and normal pass through. Both color methods ignore
                // their input and write the fixed color 100, 255, 255 with alpha 100.
                class_4588 ghostBuffer = new class_4588() {
                    @Override public class_4588 method_22912(float x, float y, float z) { return originalBuffer.method_22912(x, y, z); }
                    @Override public class_4588 method_1336(int r, int g, int b, int a) { return originalBuffer.method_1336(100, 255, 255, 100); }
                    @Override public class_4588 method_39415(int argb) { return originalBuffer.method_1336(100, 255, 255, 100); }
                    @Override public class_4588 method_22913(float u, float v) { return originalBuffer.method_22913(u, v); }
                    @Override public class_4588 method_60796(int u, int v) { return originalBuffer.method_60796(u, v); }
                    // Both light values are forced to 15728880 regardless of the caller's light.
                    @Override public class_4588 method_22921(int u, int v) { return originalBuffer.method_22921(15728880, 15728880); }
                    @Override public class_4588 method_22914(float x, float y, float z) { return originalBuffer.method_22914(x, y, z); }
                };

                // Color -1 leaves the wrapper's forced tint untouched by the model's own color
                // argument.
                model.method_2828(matrices, ghostBuffer, 15728880, class_4608.field_21444, -1);
                matrices.method_22909();
            }
        }
    }
}
