/*
 * Adds a synced boolean hittable flag to armor stands that defaults to true, reads and writes it
 * through the bridge interface, and stores it in entity NBT. The hit-test override uses it so an
 * invisible stand can be targeted only while the flag is set.
 */
package net.symemex.mixin;

import net.symemex.InvisaStandAccess;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// @Mixin
// targets the actual ArmorStandEntity class at mixin-application time.
@Mixin(class_1531.class)
public abstract class MixinArmorStandEntity extends class_1309 implements InvisaStandAccess {
    /**
     * Only satisfies the superclass; at runtime the mixin's members are merged into the stand
     * class.
     */
    protected MixinArmorStandEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The key is registered against the stand class once, in static init, before any stand builds
     * its tracker, so the value syncs to clients.
     */
    @Unique
    private static final class_2940<Boolean> MEMBRANE_HITTABLE =
            class_2945.method_12791(class_1531.class, class_2943.field_13323);

    @Inject(method = "initDataTracker", at = @At("TAIL"))
    protected void initTracker(class_2945.class_9222 builder, CallbackInfo ci) {
        // Added at the tail so it joins the stand's own tracked entries; new stands start
        // hittable.
        builder.method_56912(MEMBRANE_HITTABLE, true);
    }

    @Override
    public boolean symemex$isHittable() {
        return this.field_6011.method_12789(MEMBRANE_HITTABLE);
    }

    @Override
    public void symemex$setHittable(boolean value) {
        this.field_6011.method_12778(MEMBRANE_HITTABLE, value);
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void saveHittable(class_2487 nbt, CallbackInfo ci) {
        nbt.method_10556("MembraneHittable", symemex$isHittable());
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void loadHittable(class_2487 nbt, CallbackInfo ci) {
        // The key is checked first so data saved without it keeps the default true instead of
        // reading false.
        if (nbt.method_10545("MembraneHittable"))
            symemex$setHittable(nbt.method_10577("MembraneHittable"));
    }

    @Override
    public boolean method_5863(){
        // Removed stands can't be hit.
        // Visible stands always can.
        // Invisible stands only while their hittable flag is set.
        return !this.method_31481() && (!this.method_5767() || symemex$isHittable());
    }
}
