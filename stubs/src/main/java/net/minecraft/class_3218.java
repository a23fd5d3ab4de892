// Stand-in for Minecraft's ServerWorld: records the particles it spawns.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        events.add(count + " particles " + particle + " at (" + x + ", " + y + ", " + z + ") spread (" + deltaX + ", "
                + deltaY + ", " + deltaZ + ") speed " + speed);
        // The game instead counts the players it reached.
        return 0;
    }
}
