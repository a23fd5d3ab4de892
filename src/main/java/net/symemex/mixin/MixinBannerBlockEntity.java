/*
 * Adds a per-banner invisible flag read and set through the bridge interface. The flag is written
 * to NBT only when set and read back on load. Setting it marks the entity changed and, when placed
 * in a world, re-sends the block so clients refresh. Clients receive the entity's NBT through the
 * update packet returned by the override at the end.
 */
package net.symemex.mixin;

import net.symemex.InvisaBannerAccess;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2573;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// @Mixin
// targets the actual BannerBlockEntity class at mixin-application time.
@Mixin(class_2573.class)
public abstract class MixinBannerBlockEntity extends class_2586 implements InvisaBannerAccess {

    /**
     * New banners start visible.
     */
    @Unique
    private boolean isMembraneInvisible = false;

    public MixinBannerBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    @Override
    public boolean invisabanner$isInvisible() {
        return isMembraneInvisible;
    }

    @Override
    public void invisabanner$setInvisible(boolean value) {
        this.isMembraneInvisible = value;
        // Marking the entity changed ensures the new flag is saved with the chunk.
        this.method_5431();
        // The world is null before the entity is placed, so the block update is skipped then.
        if (this.field_11863 != null) {
            // The old and new states are the same; the call only triggers an update so listeners
            // refresh.
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    @Inject(method = "writeNbt", at = @At("HEAD"))
    private void injectWrite(class_2487 nbt, class_7225.class_7874 registryLookup, CallbackInfo ci) {
        // Writes the key only when true; a visible banner leaves no key.
        if (this.isMembraneInvisible) {
            nbt.method_10556("InvisaBanner_Active", true);
        }
    }

    @Inject(method = "readNbt", at = @At("HEAD"))
    private void injectRead(class_2487 nbt, class_7225.class_7874 registryLookup, CallbackInfo ci) {
        // Reads unconditionally; a missing key yields false, so data without it loads as visible.
        this.isMembraneInvisible = nbt.method_10577("InvisaBanner_Active");
    }

    @Override
    public class_2596<class_2602> method_38235() {
        // Builds the client update packet from this entity, so clients receive the NBT that
        // carries the flag.
        return class_2622.method_38585(this);
    }
}
