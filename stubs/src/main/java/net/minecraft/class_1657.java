// Stand-in for Minecraft's PlayerEntity: its game mode.
package net.minecraft;

public class class_1657 extends class_1309 {
    public boolean creative, spectator;

    public class_1657(class_1937 world) { super(null, world); }
    public boolean method_7337() { return creative; }
    @Override public boolean method_7325() { return spectator; }
}
