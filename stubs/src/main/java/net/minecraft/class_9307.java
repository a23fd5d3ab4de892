// Stand-in for Minecraft's BannerPatternsComponent: pattern layers, each a pattern and a dye colour.
package net.minecraft;

import java.util.List;

public record class_9307(List<class_9308> comp_2428) {
    public record class_9308(class_6880<class_2582> comp_2429, class_1767 comp_2430) {}
}
