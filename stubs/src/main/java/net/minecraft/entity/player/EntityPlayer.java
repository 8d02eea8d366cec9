// Stand-in for Minecraft 1.12.2 net.minecraft.entity.player.EntityPlayer: a named player with an inventory (ticked each tick),
// capabilities, food, statistics, and the chat and status messages it receives (recorded).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71069_bz = new Container();
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	protected FoodStats field_71100_bB = new FoodStats();
	private final String name;
	public final List<String> chatMessages = new ArrayList<String>();
	public final List<String> statusMessages = new ArrayList<String>();
	public final Map<StatBase, Integer> stats = new HashMap<StatBase, Integer>();

	public EntityPlayer(World worldIn, String name) {
		super(worldIn);
		this.name = name;
		func_70105_a(0.6F, 1.8F);
	}

	@Override
	public String func_70005_c_() {
		return this.name;
	}

	/**
	 * Fixed here; Minecraft lowers it while sneaking or sleeping.
	 */
	@Override
	public float func_70047_e() {
		return 1.62F;
	}

	public abstract boolean func_175149_v();

	public abstract boolean func_184812_l_();

	@Override
	public SoundCategory func_184176_by() {
		return SoundCategory.PLAYERS;
	}

	@Override
	public boolean func_180431_b(DamageSource source) {
		return super.func_180431_b(source) || (this.field_71075_bZ.field_75098_d && source != DamageSource.field_76380_i);
	}

	@Override
	public void func_145747_a(ITextComponent component) {
		this.chatMessages.add(component.toString());
	}

	public void func_146105_b(ITextComponent component, boolean actionBar) {
		(actionBar ? this.statusMessages : this.chatMessages).add(component.toString());
	}

	public FoodStats func_71024_bL() {
		return this.field_71100_bB;
	}

	public void func_71029_a(StatBase stat) {
		if (stat != null) this.stats.put(stat, (this.stats.containsKey(stat) ? this.stats.get(stat) : 0) + 1);
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		if (slot == EntityEquipmentSlot.MAINHAND) return this.field_71071_by.func_70448_g();
		if (slot == EntityEquipmentSlot.OFFHAND) return this.field_71071_by.field_184439_c.get(0);
		return this.field_71071_by.field_70460_b.get(slot.func_188454_b());
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		if (slot == EntityEquipmentSlot.MAINHAND) this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
		else if (slot == EntityEquipmentSlot.OFFHAND) this.field_71071_by.field_184439_c.set(0, stack);
		else this.field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
	}

	@Override
	public boolean func_174820_d(int slot, ItemStack stack) {
		int main = this.field_71071_by.field_70462_a.size();
		if (slot >= 0 && slot < main) this.field_71071_by.field_70462_a.set(slot, stack);
		else if (slot == 98) func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
		else if (slot == 99) func_184201_a(EntityEquipmentSlot.OFFHAND, stack);
		else if (slot >= 100 && slot < 104) this.field_71071_by.field_70460_b.set(slot - 100, stack);
		else return false;
		return true;
	}

	public boolean func_191521_c(ItemStack stack) {
		return this.field_71071_by.func_70441_a(stack);
	}

	public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
		if (stack.func_190926_b()) return null;
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + func_70047_e() - 0.3D, this.field_70161_v, stack);
		item.func_174867_a(40);
		if (traceItem) item.func_145797_a(func_70005_c_());
		// The item gets no throw motion here; Minecraft tosses it.
		this.field_70170_p.func_72838_d(item);
		return item;
	}

	@Override
	public void func_70071_h_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.func_70071_h_();
		this.field_71071_by.func_70429_k();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
