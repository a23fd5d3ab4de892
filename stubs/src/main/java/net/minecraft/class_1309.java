// Stand-in for Minecraft's LivingEntity: health, body yaw and equipment; the stacks in hand are the hand slots.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    public float field_6220, field_6283;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health = 20;
    private class_1282 recentDamageSource;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
    public float method_6032() { return health; }
    public class_1282 method_6081() { return recentDamageSource; }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Health drops by the full amount with no armor, invulnerability or death checks, and the
        // result is always true, unlike the game.
        health -= amount;
        recentDamageSource = source;
        return true;
    }

    @Override public boolean method_5863() { return !method_31481(); }
}
