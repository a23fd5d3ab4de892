// Stand-in for Minecraft's BannerPattern: the id of its texture.
package net.minecraft;

public record class_2582(class_2960 assetId) {}
