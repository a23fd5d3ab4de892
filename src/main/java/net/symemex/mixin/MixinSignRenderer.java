/*
 * Hides the model of a sign flagged invisible but keeps its text, and draws a flagged sign with no
 * text as a see-through blue ghost. The head of render stores the sign and buffer source in fields
 * because renderSignModel receives neither. The model hook reads those fields, so it relies on
 * render running first on the same renderer. The fields are never cleared and keep the last sign.
 */
package net.symemex.mixin;

import net.symemex.InvisaSignAccess;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2625;
import net.minecraft.class_2960;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_8242;
import net.minecraft.class_837;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_837.class)
public abstract class MixinSignRenderer {
    @Unique private class_2625 currentSign;
    @Unique private class_4597 capturedProvider;

    @Inject(method = "render", at = @At("HEAD"))
    private void captureSign(class_2625 sign, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay, CallbackInfo ci) {
        this.currentSign = sign;
        this.capturedProvider = vertexConsumers;
    }

    @Inject(method = "renderSignModel", at = @At("HEAD"), cancellable = true)
    private void cancelModelRender(class_4587 matrices, int light, int overlay, class_3879 model, class_4588 vertexConsumers, CallbackInfo ci) {
        // A sign without the access interface, or with the flag off, falls through to the normal
        // model render.
        if (currentSign instanceof InvisaSignAccess acc && acc.invisasign$isInvisible()) {
            if (this.hasText(currentSign)) {
                ci.cancel(); // Hide the sign model, only the text stays visible
                return;
            }
            
            ci.cancel(); // Suppress vanilla render
            
            // Draw the empty invisible sign as a translucent ghost
            class_4588 originalBuffer = capturedProvider.getBuffer(class_1921.method_23580(class_2960.method_60655("minecraft", "textures/entity/signs/birch.png")));
            
            class_4588 ghostBuffer = new class_4588() {
                @Override public class_4588 method_22912(float x, float y, float z) { return originalBuffer.method_22912(x, y, z); }
                // Colour is fixed at 100, 200, 255 with alpha 65 and light at 0xF000F0, while
                // position, texture, overlay and normal pass through.
                @Override public class_4588 method_1336(int r, int g, int b, int a) { return originalBuffer.method_1336(100, 200, 255, 65); }
                @Override public class_4588 method_39415(int argb) { return originalBuffer.method_1336(100, 200, 255, 65); }
                @Override public class_4588 method_22913(float u, float v) { return originalBuffer.method_22913(u, v); }
                @Override public class_4588 method_60796(int u, int v) { return originalBuffer.method_60796(u, v); }
                @Override public class_4588 method_22921(int u, int v) { return originalBuffer.method_22921(0xF000F0, 0xF000F0); }
                @Override public class_4588 method_22914(float x, float y, float z) { return originalBuffer.method_22914(x, y, z); }
            };
            
            // Render the true geometry model, but pumped through our transparent buffer
            model.method_2828(matrices, ghostBuffer, 0xF000F0, overlay, 0xFFFFFFFF);
        }
    }

    @Unique
    private boolean hasText(class_2625 sign) {
        // Text on either side keeps the model hidden rather than ghosted.
        return this.hasTextOnSide(sign.method_49853()) || this.hasTextOnSide(sign.method_49854());
    }

    @Unique
    private boolean hasTextOnSide(class_8242 text) {
        for (class_2561 line : text.method_49877(false)) {
            // Trimming makes a line of only spaces count as empty, and the first line that is not
            // blank ends the search.
            if (!line.getString().trim().isEmpty()) return true;
        }
        return false;
    }
}
