// Stand-in for Minecraft 1.12.2 net.minecraft.item.ItemStack: an item with count, damage (metadata) and NBT; EMPTY for nothing.
package net.minecraft.item;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	private final Item item;
	private int stackSize;
	int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Block block) {
		this(Item.func_150898_a(block), 1);
	}

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int meta) {
		this.item = item;
		this.stackSize = count;
		this.itemDamage = Math.max(0, meta);
	}

	public boolean func_190926_b() {
		return this == field_190927_a || this.item == null || this.item == Items.field_190931_a || this.stackSize <= 0;
	}

	public Item func_77973_b() {
		// A stack with count 0 still reports its item here, whereas Minecraft reports air once a
		// stack is empty.
		return this.item == null ? Items.field_190931_a : this.item;
	}

	public int func_190916_E() {
		return func_190926_b() ? 0 : this.stackSize;
	}

	public void func_190920_e(int count) {
		this.stackSize = count;
	}

	public void func_190917_f(int count) {
		this.stackSize += count;
	}

	public void func_190918_g(int count) {
		this.stackSize -= count;
	}

	public int func_77976_d() {
		return func_77973_b().getItemStackLimit();
	}

	public int func_77952_i() {
		return func_77973_b().getDamage(this);
	}

	public int func_77960_j() {
		return this.itemDamage;
	}

	public void func_77964_b(int damage) {
		func_77973_b().setDamage(this, damage);
	}

	public int func_77958_k() {
		return func_77973_b().func_77612_l();
	}

	public boolean func_77981_g() {
		return func_77973_b().field_77787_bX;
	}

	public boolean func_77984_f() {
		return !func_190926_b() && this.item.func_77612_l() > 0 && (this.stackTagCompound == null || !this.stackTagCompound.func_74767_n("Unbreakable"));
	}

	/** Takes durability: none for creative players; each point may be saved by Unbreaking; a stack worn past its maximum shrinks by one. */
	public void func_77972_a(int amount, EntityLivingBase entity) {
		if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d || !func_77984_f()) return;
		int unbreaking = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, this);
		Random rand = entity.func_70681_au();
		int damage = func_77952_i();
		// A point lands only when nextInt(unbreaking + 1) is 0, so level 3 takes 1 point in 4.
		// Minecraft first lets armour take the point 60% of the time, and this stub does not.
		for (int i = 0; i < amount; i++) {
			if (unbreaking == 0 || rand.nextInt(unbreaking + 1) == 0) ++damage;
		}
		func_77964_b(damage);
		if (func_77952_i() > func_77958_k()) {
			func_190918_g(1);
			func_77964_b(0);
		}
	}

	public boolean func_77942_o() {
		return this.stackTagCompound != null;
	}

	public NBTTagCompound func_77978_p() {
		return this.stackTagCompound;
	}

	public void func_77982_d(NBTTagCompound tag) {
		this.stackTagCompound = tag;
	}

	public ItemStack func_77946_l() {
		if (func_190926_b()) return field_190927_a;
		ItemStack copy = new ItemStack(this.item, this.stackSize, this.itemDamage);
		if (this.stackTagCompound != null) copy.stackTagCompound = this.stackTagCompound.func_74737_b();
		return copy;
	}

	public boolean func_77948_v() {
		return this.stackTagCompound != null && !this.stackTagCompound.func_150295_c("ench").func_82582_d();
	}

	public void func_77966_a(Enchantment enchantment, int level) {
		if (this.stackTagCompound == null) this.stackTagCompound = new NBTTagCompound();
		NBTTagList list = this.stackTagCompound.func_150295_c("ench");
		NBTTagCompound entry = new NBTTagCompound();
		// The id is stored as the registry name string, whereas Minecraft stores the enchantment's
		// numeric id as a short.
		entry.func_74778_a("id", String.valueOf(enchantment.getRegistryName()));
		entry.func_74777_a("lvl", (short) level);
		list.func_74742_a(entry);
		this.stackTagCompound.func_74782_a("ench", list);
	}

	public ItemStack func_151001_c(String displayName) {
		if (this.stackTagCompound == null) this.stackTagCompound = new NBTTagCompound();
		NBTTagCompound display = this.stackTagCompound.func_74775_l("display");
		display.func_74778_a("Name", displayName);
		this.stackTagCompound.func_74782_a("display", display);
		return this;
	}

	public String func_77977_a() {
		return func_77973_b().func_77667_c(this);
	}

	public int func_77988_m() {
		return func_77973_b().func_77626_a(this);
	}

	public NBTTagCompound func_77955_b(NBTTagCompound compound) {
		compound.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
		compound.func_74774_a("Count", (byte) this.stackSize);
		compound.func_74777_a("Damage", (short) this.itemDamage);
		if (this.stackTagCompound != null) compound.func_74782_a("tag", this.stackTagCompound.func_74737_b());
		return compound;
	}

	@Override
	public String toString() {
		return this.stackSize + "x" + func_77973_b().func_77658_a() + "@" + this.itemDamage;
	}
}
