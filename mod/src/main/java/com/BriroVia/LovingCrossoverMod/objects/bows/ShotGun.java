/*
 * Implements a shotgun item that fires several pellets per shot and keeps its reload, pump and
 * fire-rate state in the stack's NBT tags. The item damage doubles as the shell count: damage
 * equal to max damage means the gun is empty, and each shot adds one. The update method counts the
 * FireRate tag down, steps a reload timer until reloadtime and then calls getReload to load one
 * shell, and steps a pump counter that clears the pump flag. FireBullet marks a pump as needed,
 * sets FireRate to recoiltime, and spawns one EntityBullet per pellet through ProceedShooting.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBullet;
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
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class ShotGun extends GunBase implements IHasModel
{
	/**
	 * Used only by the main-hand attribute modifier in func_111205_h, not by the bullets.
	 */
	private float attackDamage;
	/**
	 * Aim-down-sight values are derived from the hip values, e.g. b=10 gives bureads 2 and r=4
	 * gives recoilads 2; the item adds itself to ModItems.ITEMS for registration.
	 */
	public ShotGun(String name,int p,float s,float b,float r,int rt,float at,float cz,int rtime,boolean isTwoHanded,Item ammo,int amountbullets,boolean isPump)
	{
		this.field_77777_bU=1;
		this.attackDamage=at;
		powor=p;
		speed=s;
		bure=b;
		recoil=r;
		bureads=b/5;
		recoilads=r/2;
		reloadtime=rt;
		scopezoom=cz;
		recoiltime=rtime;
		TwoHanded=isTwoHanded;
		Ammunition=ammo;
		pellet=amountbullets;
		Pump=isPump;
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(CreativeTabs.field_78037_j);

		ModItems.ITEMS.add(this);
	}
	
	/**
	 * Java runs field initializers before the constructor body, so the isPump argument always
	 * replaces this default.
	 */
	private boolean Pump=true;
	/**
	 * The update method counts pumpaction up from 0 and finishes on the first value above 9, so a
	 * pump takes 10 qualifying updates.
	 */
	private int PumpActionTime=9;
	
	public static String ads;
	
	@Override
	public void func_77624_a(ItemStack par1ItemStack, @Nullable World worldIn, List<String> par3List, ITooltipFlag par4)//幾つかの場所で情報として表示される(ヘルプ画面、TABの拡張情報表示、カーソル時の情報表示。
	{
		// The enchantment level is added to the shown power, e.g. power 8 at level 2 is listed as
		// 10, although FireBullet scales the bonus differently.
		String powor=String.valueOf(this.powor+EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack));
		String speed=String.valueOf(roundThis(this.speed));
		String bure=String.valueOf(roundThis(this.bure));
		String recoil=String.valueOf(roundThis(this.recoil));
		// Times are divided by 20 before rounding, so a reloadtime of 40 is shown as 2.0 Sec.
		String retime=String.valueOf(roundThis(this.reloadtime/20.0)+" Sec");
		String fr=String.valueOf(roundThis(this.recoiltime/20.0)+" Sec");
		// Remaining shells are max damage minus damage, e.g. 6 - 2 = 4.
		String nokori = String.valueOf(par1ItemStack.func_77958_k() - par1ItemStack.func_77952_i());
		par3List.add(TextFormatting.RED+"Remaining shell "+nokori);
		par3List.add(TextFormatting.WHITE+"Fire Damage +"+powor);
		par3List.add(TextFormatting.WHITE+"Bullet Speed +"+speed);
		par3List.add(TextFormatting.WHITE+"Bullet Spread +"+bure);
		par3List.add(TextFormatting.WHITE+"Recoil +"+recoil);
		par3List.add(TextFormatting.YELLOW+"ReloadTime +"+retime);
		par3List.add(TextFormatting.YELLOW+"FireRate +"+fr);
		// The zoom line appears only for guns whose zoom differs from 1.
		if(this.scopezoom!=1)
		{
			String scopezoom=String.valueOf(this.scopezoom);
			par3List.add(TextFormatting.WHITE+"ScopeZoom x"+scopezoom);
		}
		super.func_77624_a(par1ItemStack, worldIn, par3List, par4);
	}

	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int i, boolean flag)
	{
		EntityPlayer entityplayer = (EntityPlayer)entity;
		// The stack must be the same instance held in either hand, and flag must also be true.
		boolean IsInHand = ((itemstack==entityplayer.func_184614_ca())||(itemstack==entityplayer.func_184592_cb())) && flag;
		Helper.checkTags(itemstack);
		NBTTagCompound nbt = itemstack.func_77978_p();
		boolean IsReloading=nbt.func_74767_n("lmmlcmIsReloading");
		boolean needpump = nbt.func_74767_n("lmmlcmNeedPump");
		int pumpaction = nbt.func_74762_e("lmmlcmPumpAction");
		boolean recoiled = nbt.func_74767_n("Recoiled");
		// For a maid holder, "far" means no attack target or a target more than 14 blocks away,
		// which lets the maid top up a partly used gun between fights.
		boolean IsMaidEnemyFar = false;
		if(Helper.TheOGMaid(entity)instanceof EntityLiving)
		{
			EntityLivingBase Maid = Helper.TheOGMaid(entity);
			EntityLivingBase Enemy = ((EntityLiving)Maid).func_70638_az();
			if(Enemy!=null)
			{
				if(Maid.func_70032_d(Enemy) > 14)
				{
					IsMaidEnemyFar = true;
				}
			}else{IsMaidEnemyFar = true;}
		}
		int recoiledtime = nbt.func_74762_e("RecoiledTime");
		// RecoiledTime starts at 0 and becomes 1 here, so Recoiled is set back to true on the
		// first update after a shot.
		if(recoiled==false)
		{
			recoiledtime+=1;
			nbt.func_74768_a("RecoiledTime", recoiledtime);
			if(recoiledtime>0)
			{
				nbt.func_74768_a("RecoiledTime", 0);
				nbt.func_74757_a("Recoiled", true);
			}
		}
		int fr = nbt.func_74762_e("FireRate");
		// FireRate stops at 0; any value below 1 allows reloading and firing again.
		if(fr>0)
		{
			fr-=1;
			nbt.func_74768_a("FireRate", fr);
		}
		GunBase gun = (GunBase)itemstack.func_77973_b();
		if(entity != null)
		{
			if(entity instanceof EntityPlayer)
			{
				// A reload starts or continues when the gun is empty, already reloading, or held
				// by a far-off maid with a spent shell; the fire-rate wait must be over and the
				// stack must not be in active use.
				if((((itemstack.func_77952_i() == itemstack.func_77958_k())||IsReloading)||(Helper.IsEntityMaid(entityplayer) && itemstack.func_77952_i() > 0 && IsMaidEnemyFar))&&(fr<1)&&(entityplayer.func_184607_cu() != itemstack))
				{
            		if(CanReload(itemstack,entityplayer))
            		{
            			if(IsInHand)
            			{
            				nbt.func_74757_a("lmmlcmIsReloading",true);
		                	// With reloadtime 20, RloadTime is stored as 0..19; on the update
		                	// where 19 becomes 20 the counter resets and one shell loads, so a
		                	// shell loads every reloadtime updates until getReload clears the
		                	// reloading flag.
		                	int reloadti = nbt.func_74762_e("RloadTime");
		                	if(reloadti==0){reloading(itemstack,entityplayer.field_70170_p,entityplayer);}//Play cocking sound.
		                	gun.retime=reloadti;
		                	reloadti++;
		                	if(reloadti==gun.reloadtime)
		                	{
		                		reloadti=0;
		                		gun.retime=0;
		                		nbt.func_74768_a("RloadTime", 0);
		                		getReload(itemstack,world,entityplayer);
		                	}else{nbt.func_74768_a("RloadTime", reloadti);}
            			}else{reloadSecondHead(entityplayer,nbt,itemstack,gun,world,flag);}
		            }else{if(IsReloading){nbt.func_82580_o("lmmlcmIsReloading");}}
            	}
				// The pump advances only with shells left, in hand and not reloading; reaching the
				// limit plays the pump sound and removes both pump tags.
				if(needpump&&itemstack.func_77952_i()!=itemstack.func_77958_k()&&IsInHand&&!IsReloading){
					pumpaction+=1;
					if(pumpaction>this.PumpActionTime)
					{
						world.func_184148_a((EntityPlayer)null, entity.field_70165_t,
								entity.field_70163_u, entity.field_70161_v,
								ModSounds.SHOTGUN_Pump,
								SoundCategory.NEUTRAL, 1.0F, 1.0F);
						nbt.func_82580_o("lmmlcmNeedPump");
						nbt.func_82580_o("lmmlcmPumpAction");
					}else{nbt.func_74768_a("lmmlcmPumpAction",pumpaction);}}
            }
		}
		super.func_77663_a(itemstack,world,entity,i, flag);
	}
	
	@Override
	public byte getCycleCount(ItemStack pItemstack) {
		return 1;
	}
	
	@Override
	public void getReload(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		// With this enchantment present, a shell is loaded without consuming ammunition.
		boolean linfinity = EnchantmentHelper.func_77506_a(Enchantments.field_185312_x,par1ItemStack)>0;
		ItemStack item = ammunitionID(par3EntityPlayer,par1ItemStack);
		NBTTagCompound nbt = par1ItemStack.func_77978_p();
		boolean IsReloading=nbt.func_74767_n("lmmlcmIsReloading");
		// Nothing happens unless the inventory holds the ammunition item, so an empty inventory
		// leaves the reloading flag set for the update method to clear.
		if(par3EntityPlayer.field_71071_by.func_70431_c(new ItemStack(this.Ammunition)))
		{
			setDamage(par1ItemStack, par1ItemStack.func_77952_i() - 1);
			if(IsReloading)
			{
				// Damage 0 means every shell is loaded, which ends the reload cycle.
				if(par1ItemStack.func_77952_i()<=0){nbt.func_82580_o("lmmlcmIsReloading");}
			}if (!linfinity && !par3EntityPlayer.field_71075_bZ.field_75098_d)
            {
        		// One item is taken from the stack found by ammunitionID, and an emptied stack is
        		// removed from the inventory.
        		item.func_190918_g(1);
                InventoryPlayer playerInv = par3EntityPlayer.field_71071_by;
            	if(item.func_190926_b()){playerInv.func_184437_d(item);}
            }
		}
	}
	
	@Override
	public void func_77615_a(ItemStack par1ItemStack, World par2World, EntityLivingBase par3EntityPlayer, int par4)
	{
		if(par3EntityPlayer instanceof EntityPlayer)
		{
			EntityPlayer entityplayer = (EntityPlayer)par3EntityPlayer;
			Helper.checkTags(par1ItemStack);
			NBTTagCompound nbt = par1ItemStack.func_77978_p();
			int FireRate=nbt.func_74762_e("FireRate");
			boolean needpump = nbt.func_74767_n("lmmlcmNeedPump");
			// Firing happens on release, only with a shell left, the fire-rate wait over and no
			// pump pending.
			if((par1ItemStack.func_77952_i()!=par1ItemStack.func_77958_k())&&(FireRate<1)&&(needpump==false))
			{FireBullet(par1ItemStack,par2World,(EntityPlayer)par3EntityPlayer);}			
		}
	}

	public boolean onEntitySwing(EntityLivingBase entity, ItemStack par1ItemStack)
	{
		if(!(entity instanceof EntityPlayer)){return false;}
		EntityPlayer playerIn = (EntityPlayer) entity;
        ItemStack iitem = playerIn.func_184592_cb();
        boolean flag = !((GunBase)par1ItemStack.func_77973_b()).IsTwoHanded();
        Helper.checkTags(par1ItemStack);
        Helper.checkTags(iitem);
		NBTTagCompound nbt = par1ItemStack.func_77978_p();
		NBTTagCompound nbtoff = iitem.func_77978_p();
		// Swinging resets the main-hand reload counter, so a partial reload step starts over.
		nbt.func_74768_a("RloadTime", 0);
		boolean needpump = nbtoff.func_74767_n("lmmlcmNeedPump");
		if(iitem.func_77973_b() instanceof GunBase)
		{
			int FireRate=nbtoff.func_74762_e("FireRate");
			// The off-hand gun fires only if it has a shell, needs no pump, has waited out its
			// fire rate, is not two-handed, and at least one of the two guns is one-handed; firing
			// returns false, everything else returns true.
			if((iitem.func_77952_i()!=iitem.func_77958_k())&&(needpump==false)&&(flag||(!((GunBase)entity.func_184614_ca().func_77973_b()).IsTwoHanded()))&&(!((GunBase)iitem.func_77973_b()).IsTwoHanded())&&(FireRate<1))
			{
				((GunBase)iitem.func_77973_b()).FireBullet(iitem,entity.field_70170_p,playerIn);
				return false;
			}else {return true;}
		}
		return true;
	}
	
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
	{
		ItemStack itemStackIn = playerIn.func_184586_b(hand);
		NBTTagCompound nbt = itemStackIn.func_77978_p();
		Entity PotentialMaid = playerIn;
		int FireRate=nbt.func_74762_e("FireRate");
		boolean needpump = nbt.func_74767_n("lmmlcmNeedPump");
		boolean IsReloading=nbt.func_74767_n("lmmlcmIsReloading");
		boolean AllowMaidShooting = MaidShouldShoot(PotentialMaid,IsReloading,itemStackIn);
		// flag is true when the gun cannot fire now: empty, FireRate above 1, or a pump pending
		// outside a reload.
		boolean flag = (itemStackIn.func_77952_i()== itemStackIn.func_77958_k())||(FireRate>1)||(needpump&&IsReloading==false);
		
		// A non-null result from the nock event is returned unchanged and skips the rest.
		ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemStackIn, worldIn, playerIn, hand, flag);
        if (ret != null) return ret;
		
		if(!Helper.GunGlobalCondition(playerIn,flag,itemStackIn) && AllowMaidShooting)
		{
			// Starting use of the hand cancels any reload, so firing interrupts reloading.
			playerIn.func_184598_c(hand);
			if(IsReloading){nbt.func_82580_o("lmmlcmIsReloading");}
			return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
		}else
		{
			return flag ? new ActionResult(EnumActionResult.PASS, itemStackIn) : new ActionResult(EnumActionResult.FAIL, itemStackIn);
		}
	}
	
	@Override
	public void FireBullet(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer) 
	{
		PlayFireSound(par1ItemStack,par2World,par3EntityPlayer);
		Helper.checkTags(par1ItemStack);
		NBTTagCompound nbt = par1ItemStack.func_77978_p();
		if(this.Pump)
		{
			nbt.func_74757_a("lmmlcmNeedPump", true);
		}nbt.func_74757_a("Cocking", false);		
		nbt.func_74757_a("Recoiled", false);
		nbt.func_74768_a("FireRate", recoiltime);
		par3EntityPlayer.func_71029_a(StatList.func_188057_b(this));//増える統計
		par1ItemStack.func_77972_a(1, par3EntityPlayer);//1ダメージ
		float pluspower=0;
		pluspower=this.powor;
		// Power is split among pellets and the enchantment bonus is added per pellet, e.g. power 8
		// with 4 pellets gives 2 each, and level 2 adds 2*0.25*8 = 4, giving 6.
		pluspower=pluspower/this.pellet;
		if(EnchantmentHelper.func_77506_a(Enchantments.field_185309_u,par1ItemStack)>0){pluspower=pluspower+(EnchantmentHelper.func_77506_a(Enchantments.field_185309_u,par1ItemStack)*(0.25f*this.powor*this.pellet)/this.pellet);}

		for(int i=0;i<this.pellet;i++)
		{
			float inacurracy=0;
			// Spread grows with pellet index, e.g. bure 8 with 4 pellets gives 0, 2, 4 and 6, so
			// the first pellet always has no extra spread.
			inacurracy=bure*((float)i/(float)pellet);
			float k=0;
			k=EnchantmentHelper.func_77506_a(Enchantments.field_185310_v,par1ItemStack);
			// The push enchantment level is divided among pellets, so the total push stays equal
			// to the level.
			k=k>0?k/this.pellet:0.0f;
			ProceedShooting(par3EntityPlayer, par2World, pluspower, inacurracy, k, false, false);
		}
        
        // A random kick from 0 to -3*recoil is added to the player's pitch and summed into the
        // lmmlcmRecoverEffect entity tag.
        float recoil = this.field_77697_d.nextFloat()*-3*this.recoil;
        par3EntityPlayer.field_70125_A = par3EntityPlayer.field_70125_A + recoil;
        float RecoverRotation = par3EntityPlayer.getEntityData().func_74760_g("lmmlcmRecoverEffect");
        par3EntityPlayer.getEntityData().func_74776_a("lmmlcmRecoverEffect", RecoverRotation+recoil);
        
	}

	@Override
	@SuppressWarnings("deprecation")
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
    {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);

        // Only the main hand gets attackDamage and an additive -2.4 attack speed modifier.
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
        {
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double)attackDamage, 0));
            double xxs=-2.4f;
        	multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", xxs, 0));
        }
        return multimap;
    }
	
	public ItemStack func_185060_a(EntityPlayer player)
	{
		// Searches the off hand, then the main hand, then every inventory slot in order, returning
		// the first stack func_185058_h_ accepts or null if none does.
		if(this.func_185058_h_(player.func_184586_b(EnumHand.OFF_HAND)))
		{return player.func_184586_b(EnumHand.OFF_HAND);}
		if (func_185058_h_(player.func_184586_b(EnumHand.MAIN_HAND)))
	    {
	        return player.func_184586_b(EnumHand.MAIN_HAND);
	    }
	    for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
        {
            ItemStack itemstack = player.field_71071_by.func_70301_a(i);

            if (func_185058_h_(itemstack))
            {return itemstack;}
        }
		return null;
	}
	
	public boolean isWeaponFullAuto(ItemStack itemstack){return false;}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");//NOTE:必要
	}
	
	/**
	 * Each bullet is aimed from the shooter's rotation with the gun's speed and spread, and is
	 * added to the world only on the server side.
	 */
	public void ProceedShooting(Entity player, World world,float pluspower,float innaccuracy,float push,boolean Penetrate,boolean isSounded)
	{
		EntityBullet bullet = new EntityBullet(world,(EntityLivingBase)player,pluspower,speed,innaccuracy,push,null,Penetrate,isSounded);
		bullet.setAim(player,player.field_70125_A, player.field_70177_z, 0.0F, this.speed, this.bure,false);
		if (!world.field_72995_K) 
        {
            world.func_72838_d(bullet);
        }
	}
	
}
