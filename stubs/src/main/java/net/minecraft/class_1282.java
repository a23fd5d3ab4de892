// Stand-in for Minecraft's DamageSource: its kind and the entity behind it.
package net.minecraft;

public record class_1282(String name, class_1297 attacker) {}
