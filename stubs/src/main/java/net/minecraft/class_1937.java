// Stand-in for Minecraft's World: block states and entities by position; the sounds and updates it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final List<String> events = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean isClient) { this.field_9236 = isClient; }
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    /**
     * The flags are ignored and no neighbour updates or listeners run, unlike the game's
     * setBlockState.
     */
    public void method_8652(class_2338 pos, class_2680 state, int flags) { states.put(pos, state); }

    public void method_8438(class_2586 blockEntity) {
        blockEntities.put(blockEntity.method_11016(), blockEntity);
        blockEntity.method_31662(this);
    }

    /**
     * Sounds are only recorded as text, never played.
     */
    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound + " " + category + " at " + pos + " from " + (source == null ? "nobody" : "the player")
                + ", volume " + volume + ", pitch " + pitch);
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        events.add("block update at " + pos + " flags " + flags);
    }
}
