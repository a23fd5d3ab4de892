// Stand-in for Minecraft's Property: the key of a block state's value.
package net.minecraft;

public record class_2769<T extends Comparable<T>>(String name) {}
