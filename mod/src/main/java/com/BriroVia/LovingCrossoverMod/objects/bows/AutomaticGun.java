/*
 * Defines a full-auto gun item that keeps its per-stack state in NBT: FireRate counts down the
 * ticks until the next shot, RloadTime counts reload progress, and Recoiled and Cocking track the
 * bolt cycle. Right-click makes the stack the active item. The per-tick update then decrements
 * FireRate, runs a reload when the stack is empty, and calls FireBullet whenever the delay reaches
 * zero while the stack stays active. FireBullet spends one damage point per projectile, so
 * remaining ammo is max damage minus damage. Swinging and the tick update can also fire an
 * off-hand gun.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class AutomaticGun extends GunBase implements IHasModel 
{
	/**
	 * Melee damage, applied through the main-hand attribute modifier.
	 */
	private float attackDamage;
	public static String ads;

	public AutomaticGun(String name, int p, float s, float b, float r, int rt, float at, float cz, int rtime, boolean isTwoHanded, Item ammo, int amountbullets)
	{
		//p = power, s = speed, b = spread, r = recoil, rt = reload time, at = attack damage, cz = scope zoom, rtime = fire rate
		super();
		this.field_77777_bU = 1;
		
		this.attackDamage = at;

		this.powor = p;
		this.speed = s;
		this.bure = b;
		this.recoil = r;
		// Aim-down-sights values are derived from the hip values; for example, spread 2.5 and
		// recoil 1.0 give 0.5 and 0.5.
		this.bureads = b / 5;
		this.recoilads = r / 2;

		this.reloadtime = rt;
		this.scopezoom = cz;

		this.recoiltime = rtime;
		this.TwoHanded = isTwoHanded;
		this.Ammunition = ammo;
		this.pellet = amountbullets;

		
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(CreativeTabs.field_78037_j);

		ModItems.ITEMS.add(this);

		this.func_185043_a(new ResourceLocation("empty"), new IItemPropertyGetter() //"empty" is 1 while reloading
		{
			@SideOnly(Side.CLIENT)
			public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
			{
				float empty = 0.0F;

				Helper.checkTags(stack);
				NBTTagCompound nbt = stack.func_77978_p();
				
				if(nbt.func_74762_e("RloadTime") > 0)
				{
					empty = 1.0F;
				}
				return empty;
			}
		});
	}
	@Override
	public void func_77624_a(ItemStack par1ItemStack, @Nullable World worldIn, List<String> par3List, ITooltipFlag par4)
	{
		// The shown power adds the raw Power level, while FireBullet instead adds 25% of base
		// power per level.
		String powor = String.valueOf(this.powor + EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack));
		String speed = String.valueOf(roundThis(this.speed));
		String bure = String.valueOf(roundThis(this.bure));
		String recoil = String.valueOf(roundThis(this.recoil));
		// Tick counts are shown in seconds at 20 ticks per second; for example, a reload of 40
		// ticks shows roundThis(2.0) followed by Sec.
		String retime = String.valueOf(roundThis(this.reloadtime / 20.0D) + " Sec");
		String fr = String.valueOf(roundThis(this.recoiltime / 20.0D) + " Sec");

		// Ammo left is max damage minus damage, since each projectile fired adds one damage.
		String nokori = String.valueOf(par1ItemStack.func_77958_k() - par1ItemStack.func_77952_i());

		par3List.add(TextFormatting.RED + "Remaining Bullet " + nokori);
		par3List.add(TextFormatting.WHITE + "Fire Damage +" + powor);
		par3List.add(TextFormatting.WHITE + "Bullet Speed +" + speed);
		par3List.add(TextFormatting.WHITE + "Bullet Spread +" + bure);
		par3List.add(TextFormatting.WHITE + "Recoil +" + recoil);
		par3List.add(TextFormatting.YELLOW + "ReloadTime +" + retime);
		par3List.add(TextFormatting.YELLOW + "FireRate +" + fr);

		// The zoom line appears only when the zoom is other than 1.0.
		if (this.scopezoom != 1.0F)
		{
			String scopezoom = String.valueOf(this.scopezoom);
			par3List.add(TextFormatting.WHITE + "ScopeZoom x" + scopezoom);
		}
		super.func_77624_a(par1ItemStack, worldIn, par3List, par4);
	}
	
	
	/**
	 * A swing can fire a loaded, one-handed off-hand gun when the swung stack's FireRate delay is
	 * below 1 and the main gun is not two-handed. It returns false after such a shot and true
	 * otherwise, including for non-players.
	 */
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack par1ItemStack)
	{
		if (!(entity instanceof EntityPlayer))
		{
			return true;
		}
		EntityPlayer playerIn = (EntityPlayer)entity;
		
		ItemStack iitem = playerIn.func_184592_cb(); // offhandslot
		boolean flag = !((GunBase)par1ItemStack.func_77973_b()).IsTwoHanded();

		Helper.checkTags(par1ItemStack);
		Helper.checkTags(iitem);

		NBTTagCompound nbt = par1ItemStack.func_77978_p();
		// Any swing by a player clears the main-hand reload counter, so a reload in progress
		// starts over and reloading runs again on the next update.
		nbt.func_74768_a("RloadTime", 0 ); // mainhandslot reload timer

		if(iitem.func_77973_b() instanceof GunBase) //Check if Gun
		{
			// The delay is read from the swung stack's tag, not from the off-hand gun's tag.
			int FireRate = nbt.func_74762_e("FireRate");

			if(iitem.func_77952_i() != iitem.func_77958_k()) //Check "Is it damaged?" Damaged = Loaded
			{	
				if(flag || !((GunBase)entity.func_184614_ca().func_77973_b()).IsTwoHanded())  //check if mainhand have no two handed weapon equipped
				{
					if(!((GunBase)iitem.func_77973_b()).IsTwoHanded())//check offhand gun Twohanded?
					{
						//fire off hand
						if(FireRate < 1)
						{
							((GunBase)iitem.func_77973_b()).FireBullet(iitem, entity.field_70170_p, playerIn);
							playerIn.func_71029_a(StatList.func_188057_b(iitem.func_77973_b()));

							return false;
						}
					}
				}
			}
		
		}
		return true;
	}

	
	
	
	/**
	 * Runs every tick for the stack and casts the holder to EntityPlayer. Recoiled is restored and
	 * FireRate is decremented before the reload and fire checks, so a shot can happen on the same
	 * tick the delay reaches 0.
	 */
	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int i, boolean flag) 
	{
		//i = slot number (inventory)
		EntityPlayer entityplayer = (EntityPlayer)entity;

		Helper.checkTags(itemstack);
		boolean CanFire =  (itemstack == entityplayer.func_184607_cu());

		int li = itemstack.func_77958_k() - itemstack.func_77952_i();

		boolean lflag = cycleBolt(itemstack);
		// Is it loaded "cocking animation" to fire again
		NBTTagCompound nbt = itemstack.func_77978_p();
		boolean recoiled = nbt.func_74767_n("Recoiled");
		int recoiledtime = nbt.func_74762_e("RecoiledTime");
		
		// Re-arms Recoiled on the first tick after FireBullet clears it: the stored count starts
		// at 0, becomes 1, and is reset to 0.
		if(!recoiled)
		{
			recoiledtime += 1;
			nbt.func_74768_a("RecoiledTime", recoiledtime);
			if(recoiledtime > 0)
			{
				nbt.func_74768_a("RecoiledTime", 0);
				nbt.func_74757_a("Recoiled", true);
			}
		}

		// Per-tick countdown of the delay that FireBullet sets; for example, a FireRate of 4 is
		// stored as 3, 2, 1 and 0 over the next four ticks, and the fourth tick can fire again.
		int fr = nbt.func_74762_e("FireRate");
		if(fr > 0)
		{
			fr--;
			nbt.func_74768_a("FireRate", fr);
		}

		GunBase gun = (GunBase)itemstack.func_77973_b();



		//fr (delay) = 0 is ready to fire
		// condition itemdamage = maxbullet = empty
		if (itemstack.func_77952_i() == itemstack.func_77958_k() && CanReload(itemstack, entityplayer) && fr < 1  && entity != null && entity instanceof EntityPlayer) 
		{ 

			// For the selected main-hand stack, RloadTime counts ticks: reloading runs once while
			// it is 0, and getReload runs when it reaches reloadtime. For example, with reloadtime
			// 40, getReload runs on the 40th tick after the start. All other stacks go to
			// reloadSecondHead.
			if (itemstack == entityplayer.func_184614_ca() && flag)
			{
				int reloadti = nbt.func_74762_e("RloadTime");

				if (reloadti == 0) 
				{
					reloading(itemstack, entityplayer.field_70170_p, entityplayer);
				}

				// retime on the gun item mirrors the counter as it was before this tick's
				// increment.
				gun.retime = reloadti;
				reloadti++;
				if (reloadti >= gun.reloadtime) 
				{
					reloadti = 0;
					gun.retime = 0;
					nbt.func_74768_a("RloadTime", 0);
					getReload(itemstack, world, entityplayer);
				}
				else {
					nbt.func_74768_a("RloadTime", reloadti);

				}
			}
			else 
			{
				reloadSecondHead(entityplayer, nbt, itemstack, gun, world, flag);
			}	

		}

	




		// Maid avatars and tracking maids only shoot from here while burning
		if ((!(entity.toString().substring(0,26).contains("EntityLittleMaidAvatarMP['")) && !((entity.toString().substring(0,18).contains("EntityLittleMaid['")) && (Main.cfg_MAIDPerfectTrack))) || entity.func_70027_ad()) 
		{
			boolean dontshoot = false;
			
			if(itemstack.func_77973_b() instanceof GunBase) //CHeck if Gun
			{
			 	boolean IstwoHanded = ((GunBase)itemstack.func_77973_b()).IsTwoHanded(); //Check if item in hand is TwoHanded
			 
			 	// Off-hand path: a loaded, one-handed off-hand gun fires while the player is
			 	// actively using a different AutomaticGun, provided lmmlcmShootPenaltyL is below
			 	// 1. dontshoot then blocks the main firing block below for this tick.
			 	if(itemstack == entityplayer.func_184592_cb() && entity.getEntityData().func_74762_e("lmmlcmShootPenaltyL") < 1) //Check if item in Item is in Offhand
			 	{
			 		if(!IstwoHanded)
			 		{
			 			if(itemstack.func_77952_i() != itemstack.func_77958_k()) //Check "Is it damaged?" Damaged = Loaded
			 			{
			 				boolean OffIstwoHanded = ((GunBase)itemstack.func_77973_b()).IsTwoHanded();
				 			
			 				//mainhand gun Twohanded?
			 				if(entityplayer.func_184614_ca().func_77973_b() instanceof GunBase)
			 				{
			 					if(((GunBase)entityplayer.func_184614_ca().func_77973_b()).IsTwoHanded())
			 					{
			 						OffIstwoHanded = false;
			 					} 
			 				}
				 			
				 			if(entityplayer.func_184607_cu().func_77973_b() instanceof AutomaticGun)
				 			{
				 				if(entityplayer.func_184607_cu() != itemstack && !OffIstwoHanded)
				 				{
									//fire off hand
									FireBullet(itemstack, world, entityplayer);
									dontshoot = true;

				 				}
				 			}
			 			}
			 		}
			 	}
			}
			
			 
			
			

			// Main firing path: only the stack the player is actively using fires, once the delay
			// is below 1. It fires when cycleBolt reported the bolt ready and ammo remains;
			// otherwise updateCheckinghSlot runs, and it runs once more after either branch.
			if(entity != null && entity instanceof EntityPlayer && fr < 1 && !dontshoot && entityplayer.func_184607_cu() == itemstack) // fr means shooting delay
			{

				if(CanFire)
				{
					if(lflag)
					{
						if(li > 0)
						{
							FireBullet(itemstack, world, entityplayer);
						}
						else {
							GunBase.updateCheckinghSlot(entity, itemstack);
						}
					} else
					{
						GunBase.updateCheckinghSlot(entity, itemstack);
					}
				}
				
					GunBase.updateCheckinghSlot(entity, itemstack);
				
			}
		}
		super.func_77663_a(itemstack, world, entity, i, flag); //entity = who holds, i = inventory slot, flag = selected slot
	}



	@Override
	public byte getCycleCount(ItemStack pItemstack) {
		return 1;
	}


	/**
	 * Left empty, so releasing use triggers nothing; shots come from the tick update instead.
	 */
	@Override
	public void func_77615_a(ItemStack par1ItemStack, World par2World, EntityLivingBase par3EntityPlayer, int par4)
	{
	}


	/**
	 * flag marks a stack that can't shoot now: it is empty, or FireRate is above 1 (a FireRate of
	 * 1 still counts as ready). The Forge nock event may answer first. Otherwise, when
	 * GunGlobalCondition holds, the click returns PASS if flag is set and FAIL if not. Only when
	 * it does not hold does the hand become active, which the tick update needs before it will
	 * fire.
	 */
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
	{
		ItemStack  itemStackIn = playerIn.func_184586_b(hand);
		Helper.GetFunnyMessage(playerIn);

		NBTTagCompound nbt = itemStackIn.func_77978_p();
		Entity PotentialMaid = playerIn;

		int FireRate = nbt.func_74762_e("FireRate");

		boolean flag = (itemStackIn.func_77952_i() == itemStackIn.func_77958_k() || FireRate > 1);

		// condition itemdamage = maxbullet = empty
		ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemStackIn, worldIn, playerIn, hand, flag);
		if (ret != null) return ret;


		if(Helper.GunGlobalCondition(playerIn, flag, itemStackIn))
		{	
			return flag ? new ActionResult(EnumActionResult.PASS, itemStackIn) : new ActionResult(EnumActionResult.FAIL, itemStackIn);
		}
		else //start using the gun
		{
			playerIn.func_184598_c(hand);
			return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);

		}



	}

	/**
	 * Fires one volley and sets the per-stack state that the tick update reads: Cocking and
	 * Recoiled are cleared and FireRate gets the next delay.
	 */
	@Override
	public void FireBullet(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		
		this.PlayFireSound(par1ItemStack, par2World, par3EntityPlayer);
		Helper.checkTags(par1ItemStack);
		NBTTagCompound nbt = par1ItemStack.func_77978_p();

		nbt.func_74757_a("Cocking", false);
		nbt.func_74757_a("Recoiled", false);

		// The next delay is recoiltime as is when Helper.IsEntityMaid is true, and otherwise
		// capped at 1; for example, recoiltime 4 gives 1 for a player.
		int Playerfire = this.recoiltime;
		if(!Helper.IsEntityMaid(par3EntityPlayer))
		{	
			if(this.recoiltime > 1) { Playerfire = 1; }
		}

		nbt.func_74768_a("FireRate", Playerfire);

		par3EntityPlayer.func_71029_a(StatList.func_188057_b(this));

		float pluspower = this.powor;

		if (EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack) > 0) // Damage
		{
			// Each Power level adds a quarter of base power; for example, power 8 with level 2
			// gives 8 + 2 * 0.25 * 8 = 12.
			pluspower += ((EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack) * (0.25F * this.powor)));
		}

		int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, par1ItemStack);

		int bulletfired = this.pellet;
		// Pellets are capped at the rounds left; for example, 6 pellets with 4 rounds left fires
		// 4.
		if (this.pellet > par1ItemStack.func_77958_k() - par1ItemStack.func_77952_i()) {
			bulletfired = (par1ItemStack.func_77958_k() - par1ItemStack.func_77952_i());
		}

		//CHECK MAID
		EntityLivingBase OGMAID = par3EntityPlayer;
	    if(OGMAID instanceof EntityLiving) {
	    	OGMAID = Helper.TheOGMaid(par3EntityPlayer);
	    };
	    
	    int unprecision = OGMAID.getEntityData().func_74762_e("lmmlcmunprecision");
	    // An lmmlcmunprecision value under 50, including an unset 0, limits the volley to one
	    // projectile.
	    if(unprecision<50) {
	    	bulletfired = 1;
	    }
	    
		// Each projectile costs one damage point, which is one round of ammo.
		for(int i = 0; i < bulletfired; i++)
		{

			ProceedShooting(OGMAID, par2World, pluspower, k, false, false);
			par1ItemStack.func_77972_a(1, par3EntityPlayer);
		}

		//longterm rotation change
		float recoil = field_77697_d.nextFloat() * -3.0F * this.recoil;
		par3EntityPlayer.field_70125_A += recoil;
		
		float RecoverRotation = par3EntityPlayer.getEntityData().func_74760_g("lmmlcmRecoverEffect");
		par3EntityPlayer.getEntityData().func_74776_a("lmmlcmRecoverEffect", RecoverRotation+recoil);
		
	}



	@Override
	public Multimap<String, AttributeModifier> func_111205_h(final EntityEquipmentSlot equipmentSlot)
	{
		Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);

		// Main hand only: adds attackDamage and lowers attack speed by 2.4, both as flat additions
		// (operation 0).
		if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
		{
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double)this.attackDamage, 0));
			multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4000000953674316D, 0));
		}

		return multimap;
	}

	/**
	 * Looks for ammo in the off hand, then the main hand, then the inventory slots in index order.
	 * It returns the first stack that func_185058_h_ accepts, or null if none does.
	 */
	public ItemStack func_185060_a(EntityPlayer player)
	{
		if (this.func_185058_h_(player.func_184586_b(EnumHand.OFF_HAND))) 
		{
			return player.func_184586_b(EnumHand.OFF_HAND);
		}else if (this.func_185058_h_(player.func_184586_b(EnumHand.MAIN_HAND))) 
		{
			return player.func_184586_b(EnumHand.MAIN_HAND);
		} 
			else {
				for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) 
				{
					ItemStack itemstack = player.field_71071_by.func_70301_a(i);

					if (this.func_185058_h_(itemstack)) 
					{
						return itemstack;
					}
				}

				return null;
			}

	}

	@Override
	public void registerModels() //registerRenders
	{  

		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
	public boolean isWeaponFullAuto(ItemStack itemstack)
	{
		return true;
	}

}
