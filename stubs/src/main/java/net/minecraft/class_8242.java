// Stand-in for Minecraft's SignText: four lines.
package net.minecraft;

public class class_8242 {
    private final class_2561[] messages = new class_2561[4];

    public class_8242(String... lines) {
        for (int i = 0; i < messages.length; i++) messages[i] = class_2561.method_30163(i < lines.length ? lines[i] : "");
    }

    /**
     * Ignores filtered; Minecraft's SignText returns its filtered lines when it is true.
     */
    public class_2561[] method_49877(boolean filtered) { return messages; }
}
