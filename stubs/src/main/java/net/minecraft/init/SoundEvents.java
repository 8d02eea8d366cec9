// Stand-in for Minecraft 1.12.2 net.minecraft.init.SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
	public static final SoundEvent field_187539_bB = create("entity.generic.explode");
	public static final SoundEvent field_187559_bL = create("entity.ghast.warn");
	public static final SoundEvent field_187638_cR = create("entity.item.pickup");
	public static final SoundEvent field_187676_dE = create("block.note.basedrum");
	public static final SoundEvent field_187722_q = create("item.armor.equip_gold");
	public static final SoundEvent field_187725_r = create("item.armor.equip_iron");
	public static final SoundEvent field_187730_dW = create("entity.player.attack.sweep");
	public static final SoundEvent field_187739_dZ = create("entity.player.burp");
	public static final SoundEvent field_187767_eL = create("item.shield.block");
	public static final SoundEvent field_187769_eM = create("item.shield.break");
	public static final SoundEvent field_187941_ho = create("entity.zombie_villager.converted");
	public static final SoundEvent field_191258_p = create("item.armor.equip_elytra");
	public static final SoundEvent field_193785_eE = create("block.note.xylophone");
	public static final SoundEvent field_193807_ew = create("block.note.bell");

	/**
	 * Builds a new event from the name, unlike Minecraft, which looks the name up in the sound
	 * registry and throws when it is not registered.
	 */
	private static SoundEvent create(String name) {
		return new SoundEvent(new ResourceLocation("minecraft", name));
	}
}
