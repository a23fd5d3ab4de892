/*
 * Gives each sign block entity an invisibility flag. The setter stores the flag, marks the entity
 * changed and notifies its world, and an update packet is built from this entity. The NBT hooks
 * save the flag under "InvisaSign_Active" and read it back.
 */
package net.symemex.mixin;

import net.symemex.InvisaSignAccess;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2625.class)
public abstract class MixinSignBlockEntity extends class_2586 implements InvisaSignAccess {
    @Unique private boolean isInvisible = false;

    public MixinSignBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }

    @Override public boolean invisasign$isInvisible() { return this.isInvisible; }
    @Override public void invisasign$setInvisible(boolean value) {
        this.isInvisible = value;
        this.method_5431();
        // Passing the same state as both old and new announces the block again without changing
        // it; the null check skips this for an entity that has no world.
        if (this.field_11863 != null) this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
    }

    @Override public class_2596<class_2602> method_38235() { return class_2622.method_38585(this); }
    @Inject(method = "writeNbt", at = @At("HEAD"))
    private void injectWrite(class_2487 nbt, class_7225.class_7874 registryLookup, CallbackInfo ci) {
        // Only a true flag is written, so a visible sign saves no key.
        if (this.isInvisible) nbt.method_10556("InvisaSign_Active", true);
    }
    @Inject(method = "readNbt", at = @At("HEAD"))
    private void injectRead(class_2487 nbt, class_7225.class_7874 registryLookup, CallbackInfo ci) {
        // Every read overwrites the flag, so a missing key sets it to false rather than keeping
        // the old value.
        this.isInvisible = nbt.method_10577("InvisaSign_Active");
    }
}
