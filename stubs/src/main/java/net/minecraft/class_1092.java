// Stand-in for Minecraft's BakedModelManager: the models loaded by id; an unknown id gives an empty model.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1092 {
    public final Map<class_1091, class_1087> models = new HashMap<>();

    public class_1087 method_4742(class_1091 id) { return models.getOrDefault(id, new class_1087()); }
}
