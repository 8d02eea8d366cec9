/*
 * Shared gun behaviour on top of ItemBow. Per-stack state such as the bolt cycle, the reload
 * counter and the Cocking flag lives in the stack's NBT, while the aiming penalty lives in the
 * shooter's entity data. Subclasses supply FireBullet and may override isWeaponFullAuto and
 * getCycleCount; ProceedShooting builds and spawns each EntityBullet. For players Helper marks as
 * maids, the inventory tick and MaidShouldShoot call MaidAllowPreshot, which may pick a target and
 * call FireBullet itself.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBullet;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class GunBase extends ItemBow {

	public int powor;
	public float speed;
	public float bure;
	public float recoil;
	public float bureads;
	public float recoilads;
	/**
	 * reloadtime is the number of reloadSecondHead calls one reload takes. retime mirrors the
	 * counter but is a field on this object, so every stack using the same gun object shares it.
	 */
	public int reloadtime;
	public int recoiltime;
	public int retime;
	public int pellet;
	public float scopezoom;
	public boolean TwoHanded;
	public Item Ammunition;

	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int i, boolean flag) {
		//メイドはフルオート銃を使用中に撃つ
		if (entity instanceof EntityPlayer && Helper.IsEntityMaid(entity) && this.isWeaponFullAuto(itemstack)) {
			EntityPlayer entityplayer = (EntityPlayer)entity;
			// Runs only for this exact stack object; checkTags comes first so the compound read
			// next exists, and a fresh compound reads FireRate 0, which lets MaidAllowPreshot go
			// on. In this class isWeaponFullAuto is false, so the branch needs a subclass
			// override.
			if (entityplayer.func_184607_cu() == itemstack) {
				this.checkTags(itemstack);
				NBTTagCompound nbt = itemstack.func_77978_p();
				this.MaidAllowPreshot(entityplayer, itemstack, nbt, nbt.func_74762_e("FireRate"));
			}
		}
		super.func_77663_a(itemstack, world, entity, i, flag);
	}

	/**
	 * Returns true when the stack already has a compound; otherwise attaches a new empty one and
	 * returns false, so callers can read func_77978_p afterwards in both cases.
	 */
	public boolean checkTags(ItemStack pitemstack) {
		if (pitemstack.func_77942_o()) {
			return true;
		}
		NBTTagCompound ltags = new NBTTagCompound();
		pitemstack.func_77982_d(ltags);
		return false;
	}

	public boolean IsTwoHanded() {
		return this.TwoHanded;
	}

	public boolean isWeaponFullAuto(ItemStack itemstack) {
		return false;
	}

	public byte getCycleCount(ItemStack pItemstack) {
		return 1;
	}

	// true once every getCycleCount ticks
	public boolean cycleBolt(ItemStack pItemstack) {
		// Counts Cycle down once per call and resets it on reaching zero. With a count of 3 and
		// Cycle at 3, three calls give false, false, true (2, 1, then reset to 3); with this
		// class's count of 1, every call gives true.
		this.checkTags(pItemstack);
		NBTTagCompound nbt = pItemstack.func_77978_p();
		int cycle = nbt.func_74762_e("Cycle") - 1;
		if (cycle <= 0) {
			nbt.func_74768_a("Cycle", this.getCycleCount(pItemstack));
			return true;
		}
		nbt.func_74768_a("Cycle", cycle);
		return false;
	}

	public static void updateCheckinghSlot(Entity entity, ItemStack itemstack) {
		if (entity instanceof EntityPlayerMP) {
			((EntityPlayerMP)entity).field_71069_bz.func_75142_b();
		}
	}

	public double roundThis(double value) {
		// Rounds to two decimals: 2.718 becomes 271.8, rounds to 272, then 2.72.
		return Math.round(value * 100.0D) / 100.0D;
	}

	//弾薬のスタック
	public ItemStack ammunitionID(EntityPlayer player, ItemStack itemstack) {
		return Helper.FindSpecificItem(player, this.Ammunition, null);
	}

	public boolean CanReload(ItemStack itemstack, EntityPlayer player) {
		return this.ammunitionID(player, itemstack) != null;
	}

	//リロード第一工程
	public void reloading(ItemStack itemstack, World world, EntityPlayer player) {
		this.checkTags(itemstack);
		itemstack.func_77978_p().func_74757_a("Cocking", true);
		world.func_184148_a((EntityPlayer)null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSounds.METAL_CLANK, SoundCategory.NEUTRAL, 1.0F, 1.0F);
	}

	//装填処理
	public void getReload(ItemStack itemstack, World world, EntityPlayer player) {
		ItemStack item = this.ammunitionID(player, itemstack);
		if (item != null) {
			// This runs whenever ammunition is found, even if the step below takes none; with no
			// ammunition the method changes nothing.
			itemstack.func_77964_b(0);
			if (EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, itemstack) <= 0 && !player.field_71075_bZ.field_75098_d) {
				item.func_190918_g(1);
				if (item.func_190926_b()) {
					player.field_71071_by.func_184437_d(item);
				}
			}
		}
	}

	//オフハンドの銃のリロード
	public void reloadSecondHead(EntityPlayer player, NBTTagCompound nbt, ItemStack itemstack, GunBase gun, World world, boolean flag) {
		if (itemstack == player.func_184592_cb() && itemstack.func_77952_i() == itemstack.func_77958_k() && this.CanReload(itemstack, player)) {
			// RloadTime counts calls. With reloadtime 3, the first call sees 0, runs reloading and
			// stores 1; the second stores 2; the third reaches 3, zeroes the counter and retime
			// and runs getReload.
			int reloadti = nbt.func_74762_e("RloadTime");
			if (reloadti == 0) {
				this.reloading(itemstack, world, player);
			}
			gun.retime = reloadti;
			reloadti++;
			if (reloadti >= gun.reloadtime) {
				gun.retime = 0;
				nbt.func_74768_a("RloadTime", 0);
				this.getReload(itemstack, world, player);
			} else {
				nbt.func_74768_a("RloadTime", reloadti);
			}
		}
	}

	//銃声
	public void PlayFireSound(ItemStack itemstack, World world, EntityPlayer player) {
		// The volume comes from Main.cfg_GunShotsSoundDistance, and the pitch is 1.8 plus up to
		// 0.2, so it falls between 1.8 and 2.0.
		world.func_184148_a((EntityPlayer)null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187539_bB,
				SoundCategory.NEUTRAL, Main.cfg_GunShotsSoundDistance, 1.8F + field_77697_d.nextFloat() * 0.2F);
	}

	/**
	 * Empty in this class; MaidAllowPreshot calls it, so a maid fires only when a subclass
	 * overrides it.
	 */
	public void FireBullet(ItemStack itemstack, World world, EntityPlayer player) {
	}

	public void ProceedShooting(EntityLivingBase player, World world, float pluspower, int k, boolean Penetrate, boolean isSounded) {
		float spread = this.bure;
		if (Main.cfg_AimingPenaltyEnable) {
			//最初の弾は正確、撃つほどぶれる
			int unprecision = player.getEntityData().func_74762_e("lmmlcmunprecision");
			// Spread scales with the stored penalty: bure 4 with a penalty of 50 gives 2, and a
			// shooter with no entry reads 0 and fires with no spread. Each shot then adds
			// cfg_AimingPenaltyPerShot, capped at 100.
			spread = this.bure * unprecision / 100.0F;
			player.getEntityData().func_74768_a("lmmlcmunprecision", Math.min(unprecision + Main.cfg_AimingPenaltyPerShot, 100));
			player.getEntityData().func_74768_a("lmmlcmunprecisiontime", this.recoiltime);
		}
		EntityBullet bullet = new EntityBullet(world, player, pluspower, this.speed, spread, (float)k, null, Penetrate, isSounded);
		bullet.setAim(player, player.field_70125_A, player.field_70177_z, 0.0F, this.speed, spread, false);
		// The bullet is built and the penalty updated on both sides, but the bullet is added to
		// the world only when field_72995_K is false.
		if (!world.field_72995_K) {
			world.func_72838_d(bullet);
		}
	}

	//メイドがクリックした時: 先撃ちし、敵が遠い間はリロードを続ける
	public boolean MaidShouldShoot(Entity PotentialMaid, boolean IsReloading, ItemStack itemstack) {
		if (!(PotentialMaid instanceof EntityPlayer) || !Helper.IsEntityMaid(PotentialMaid)) {
			return true;
		}
		EntityPlayer player = (EntityPlayer)PotentialMaid;
		NBTTagCompound nbt = itemstack.func_77978_p();
		this.MaidAllowPreshot(player, itemstack, nbt, nbt.func_74762_e("FireRate"));
		boolean IsMaidEnemyFar = true;
		EntityLivingBase Maid = Helper.TheOGMaid(player);
		if (Maid instanceof EntityLiving) {
			EntityLivingBase Enemy = ((EntityLiving)Maid).func_70638_az();
			if (Enemy != null) {
				IsMaidEnemyFar = Maid.func_70032_d(Enemy) > 14;
			}
		}
		// False only while reloading with the maid's target missing or more than 14 away; a
		// non-maid gets true. MaidAllowPreshot has already run, so a maid may fire even when this
		// returns false.
		return !IsReloading || !IsMaidEnemyFar;
	}

	//メイドの先撃ち: 真上や真下の標的には狙いを付け、追尾設定では視線の先の敵を撃つ (MaoneGunと同じ判定)
	public void MaidAllowPreshot(EntityPlayer playerIn, ItemStack itemStackIn, NBTTagCompound nbt, int FireRate) {
		if (itemStackIn.func_77952_i() == itemStackIn.func_77958_k() || FireRate >= 1) {
			return;
		}
		EntityLivingBase OGMAID = Helper.TheOGMaid(playerIn);
		EntityLivingBase target = OGMAID instanceof EntityLiving ? ((EntityLiving)OGMAID).func_70638_az() : null;
		Entity aimed = null;
		if (target != null) {
			float[] PitchYaw = Helper.AutoAim(100, OGMAID, target);
			RayTraceResult MaidCheck = Helper.CheckCanBeenSeen(target, OGMAID);
			// Auto-aim is used only for steep shots: a pitch of -60 or 50 qualifies but 30 does
			// not, and the sight check must give null or a result whose func_178782_a is null. The
			// player's pitch and yaw are then overwritten.
			if ((PitchYaw[0] < -40 || PitchYaw[0] > 40) && (MaidCheck == null || MaidCheck.func_178782_a() == null)) {
				playerIn.field_70125_A = PitchYaw[0];
				playerIn.field_70177_z = PitchYaw[1];
				aimed = target;
			}
		}
		if (aimed == null && Main.cfg_MAIDPerfectTrack) {
			RayTraceResult playerLook = Helper.getMouseOverExtended(200.0F, playerIn, playerIn, 0.0D, !Main.cfg_FriendFireLMM, null, false);
			if (playerLook != null && playerLook.func_178782_a() == null && !(playerLook.field_72308_g instanceof EntityVillager)) {
				aimed = playerLook.field_72308_g;
			}
		}
		if (aimed == null) {
			return;
		}
		EntityLivingBase LookedAtTarget = aimed instanceof EntityLiving ? ((EntityLiving)aimed).func_70638_az() : null;
		// Fires at the maid's own target, at an entity Helper.CheckForAllyHelp approves, or at a
		// living entity targeting the maid or this player; a living entity also needs
		// func_110143_aJ above 0.
		boolean ShouldShoot = aimed == target || Helper.CheckForAllyHelp(aimed, playerIn, null, OGMAID)
				|| LookedAtTarget != null && (LookedAtTarget == OGMAID || LookedAtTarget == playerIn);
		if (ShouldShoot && (!(aimed instanceof EntityLivingBase) || ((EntityLivingBase)aimed).func_110143_aJ() > 0)) {
			this.FireBullet(itemStackIn, playerIn.field_70170_p, playerIn);
		}
	}
}
