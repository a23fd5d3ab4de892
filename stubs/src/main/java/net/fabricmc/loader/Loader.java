// Stand-in for Fabric Loader: a Java agent that reads each fabric.mod.json on the class path, applies the
// mixin configs it lists with the real Mixin library as classes load, and calls the "main" entrypoints once.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Loader {
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        // Nothing may reach standard output before a test runner's channel is open.
        PrintStream out = System.out;
        System.setOut(System.err);
        MixinBootstrap.init();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Loader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(reader).getAsJsonObject());
            }
        }
        for (JsonObject mod : mods)
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        // A single-player game: the client side is on, so the configs' client mixins apply too.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        LoaderMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = LoaderMixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                // Game and mod classes only; the JVM's, Mixin's and ASM's own classes load as they are.
                if (loader == null || !name.startsWith("net/")) return null;
                try {
                    byte[] result = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    // Mixin moves the anonymous classes of mixin methods to new classes beside the target; no class
                    // path holds them, so they are generated and defined in the target's package now.
                    Matcher synthetic = Pattern.compile(Pattern.quote(name) + "\\$Anonymous\\$\\w+").matcher(new String(result, StandardCharsets.ISO_8859_1));
                    for (String className : synthetic.results().map(MatchResult::group).map(n -> n.replace('/', '.')).distinct().toList()) {
                        byte[] generated = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), className);
                        String neighbour = new ClassReader(generated).getInterfaces()[0].replace('/', '.');
                        MethodHandles.privateLookupIn(loader.loadClass(neighbour), MethodHandles.lookup()).defineClass(generated);
                    }
                    return result;
                } catch (Throwable failure) {
                    // The JVM would ignore the failure and load the class unchanged; bytes that cannot load make it loud.
                    failure.printStackTrace();
                    return new byte[0];
                }
            }
        });
        for (JsonObject mod : mods) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has("main"))
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("main"))
                    ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            System.err.println("Loaded mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
        }
        System.setOut(out);
    }
}
