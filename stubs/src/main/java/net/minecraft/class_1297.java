// Stand-in for Minecraft's Entity: position, rotation, the invisible and removed flags, and tracked data.
package net.minecraft;

public abstract class class_1297 {
    protected final class_2945 field_6011;
    public int field_6012;
    private double x, y, z;
    private float yaw, pitch;
    private boolean invisible, removed;

    /**
     * The type and world are dropped here, while the game's Entity keeps both.
     */
    public class_1297(class_1299<?> type, class_1937 world) {
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.method_56914();
    }

    protected void method_5693(class_2945.class_9222 builder) {}
    protected void method_5652(class_2487 nbt) {}
    protected void method_5749(class_2487 nbt) {}
    /**
     * Only subclass data is written; the game's writeNbt also saves position, motion, rotation and
     * more.
     */
    public class_2487 method_5647(class_2487 nbt) { method_5652(nbt); return nbt; }
    public void method_5651(class_2487 nbt) { method_5749(nbt); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public boolean method_5767() { return invisible; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public boolean method_31481() { return removed; }
    public void method_5768() { removed = true; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public boolean method_5863() { return false; }
    public boolean method_7325() { return false; }
    public class_8109 method_48923() { return new class_8109(); }
}
