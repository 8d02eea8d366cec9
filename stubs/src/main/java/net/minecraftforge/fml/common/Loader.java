// Stand-in for Forge 1.12.2's mod loader (net.minecraftforge.fml.common.Loader): finds the @Mod class, fills its instance and
// proxies, puts its subscribers on the bus, runs pre-init, the registry events, object holders, model registration, init and
// post-init. Its main prints what the mod registered.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistry;

public class Loader {
	private static final IForgeRegistry<?>[] REGISTRY_ORDER = {ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.POTIONS,
			ForgeRegistries.POTION_TYPES, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.VILLAGER_PROFESSIONS};
	private static String activeModId = "minecraft";
	private static Object mod;

	public static String activeModId() {
		return activeModId;
	}

	/** Loads the mod found on the class path, once per run; its config goes to configDir. */
	public static synchronized Object load(File configDir, Side side) throws Exception {
		if (mod != null) return mod;
		List<Class<?>> classes = scanClassPath();
		Class<?> modClass = null;
		// If several classes carry @Mod, the last one found is loaded alone; Forge loads every
		// mod.
		for (Class<?> c : classes) if (c.isAnnotationPresent(Mod.class)) modClass = c;
		if (modClass == null) throw new IllegalStateException("No @Mod class on the class path");
		activeModId = modClass.getAnnotation(Mod.class).modid();
		mod = modClass.newInstance();
		for (Field f : modClass.getDeclaredFields()) if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
		for (Class<?> c : classes) {
			for (Field f : c.getDeclaredFields()) {
				SidedProxy proxy = f.getAnnotation(SidedProxy.class);
				if (proxy != null) f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide(), true, c.getClassLoader()).newInstance());
			}
			if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(c);
		}
		runHandlers(modClass, new FMLPreInitializationEvent(configDir, activeModId));
		// Only these six registries get a Register event, so sound event handlers never run even
		// though main prints that registry; Forge fires one for every registry.
		for (IForgeRegistry<?> registry : REGISTRY_ORDER) MinecraftForge.EVENT_BUS.post(newRegisterEvent(registry));
		for (Class<?> c : classes) fillObjectHolders(c);
		if (side == Side.CLIENT) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		runHandlers(modClass, new FMLInitializationEvent());
		runHandlers(modClass, new FMLPostInitializationEvent());
		activeModId = "minecraft";
		return mod;
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private static RegistryEvent.Register<?> newRegisterEvent(IForgeRegistry registry) {
		return new RegistryEvent.Register(registry);
	}

	private static void runHandlers(Class<?> modClass, Object event) throws Exception {
		for (Method m : modClass.getDeclaredMethods()) {
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) {
				m.invoke(Modifier.isStatic(m.getModifiers()) ? null : mod, event);
			}
		}
	}

	/** Sets each @ObjectHolder field to the registered entry of that name, final fields included (as Forge does). */
	private static void fillObjectHolders(Class<?> c) throws Exception {
		for (Field f : c.getDeclaredFields()) {
			GameRegistry.ObjectHolder holder = f.getAnnotation(GameRegistry.ObjectHolder.class);
			if (holder == null) continue;
			Object value = null;
			for (IForgeRegistry<?> registry : REGISTRY_ORDER) {
				if (f.getType().isAssignableFrom(registry.getRegistrySuperType())) value = registry.getValue(new ResourceLocation(holder.value()));
			}
			Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
			Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
			theUnsafe.setAccessible(true);
			Object unsafe = theUnsafe.get(null);
			Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, f);
			long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, f);
			unsafeClass.getMethod("putObjectVolatile", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
		}
	}

	/** The classes in the class path's directories (the mod's own classes), stand-in host classes left out. */
	private static List<Class<?>> scanClassPath() throws IOException, URISyntaxException, ClassNotFoundException {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for (Enumeration<URL> roots = cl.getResources(""); roots.hasMoreElements();) {
			URL url = roots.nextElement();
			if (!url.getProtocol().equals("file")) continue;
			Path root = Paths.get(url.toURI());
			for (Path p : (Iterable<Path>) Files.walk(root)::iterator) {
				String name = root.relativize(p).toString().replace(File.separatorChar, '/');
				// Only directory roots are walked, so a mod packed in a jar is never found; Forge
				// also reads mods from jars.
				if (!name.endsWith(".class") || name.startsWith("net/") || name.contains("-")) continue;
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, cl));
			}
		}
		return classes;
	}

	public static void main(String[] args) throws Exception {
		load(new File(args.length > 0 ? args[0] : "run/config"), Side.CLIENT);
		IForgeRegistry<?>[] printed = {ForgeRegistries.ITEMS, ForgeRegistries.BLOCKS, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.POTIONS,
				ForgeRegistries.POTION_TYPES, ForgeRegistries.VILLAGER_PROFESSIONS, ForgeRegistries.SOUND_EVENTS};
		for (IForgeRegistry<?> registry : printed) {
			List<String> names = new ArrayList<String>();
			for (Object entry : registry.getValuesCollection()) names.add(String.valueOf(((net.minecraftforge.registries.IForgeRegistryEntry<?>) entry).getRegistryName()));
			System.out.println(registry.getRegistrySuperType().getSimpleName() + " (" + names.size() + "): " + String.join(", ", names));
		}
		for (Map.Entry<String, net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper> channel : NetworkRegistry.INSTANCE.getChannels().entrySet()) {
			System.out.println("Network channel " + channel.getKey() + " (" + channel.getValue().getMessages().size() + " messages): " + channel.getValue().getMessages());
		}
		System.out.println("Entities (" + EntityRegistry.getEntities().size() + "):");
		for (Map.Entry<ResourceLocation, Object[]> e : EntityRegistry.getEntities().entrySet()) {
			System.out.println("  " + e.getValue()[2] + " " + e.getKey() + " " + ((Class<?>) e.getValue()[0]).getSimpleName());
		}
		System.out.println("Smelting (" + FurnaceRecipes.func_77602_a().func_77599_b().size() + "): " + FurnaceRecipes.func_77602_a().func_77599_b());
		System.out.println("Village pieces (" + VillagerRegistry.instance().getVillageCreationHandlers().size() + "): " + MapGenStructureIO.getComponents().keySet());
		System.out.println("Item models (" + ModelLoader.getCustomModels().size() + ")");
		System.out.println("Entity renderers (" + RenderingRegistry.getEntityRenderFactories().size() + "): " + RenderingRegistry.getEntityRenderFactories().keySet());
	}
}
