// Stand-in for Minecraft's ModelIdentifier: a model's id and variant.
package net.minecraft;

public record class_1091(class_2960 id, String variant) {}
