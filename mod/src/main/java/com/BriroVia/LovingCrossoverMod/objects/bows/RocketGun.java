/*
 * Defines a single-shot rocket gun item that keeps its timing state in each stack's NBT tag. Each
 * tick the inventory update counts down "FireRate", restores "Recoiled" and, while the magazine is
 * spent and the stack is held, advances "RloadTime" until it reaches reloadtime and then reloads.
 * Right-click decides whether use may start. Releasing use calls FireBullet, which spawns an
 * EntityRocket, spends one durability point as a round and kicks the shooter's pitch. A swing can
 * instead fire a one-handed gun held in the off hand.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityRocket;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class RocketGun extends GunBase implements IHasModel
{
    /**
     * Feeds only the main-hand attack modifier in func_111205_h; rocket damage comes from powor
     * instead.
     */
    private float attackDamage;
    public static String ads;
    
    /**
     * The aiming values are derived from the base ones: spread b 2.0 gives bureads 0.4, and recoil
     * r 3.0 gives recoilads 1.5. rt and rtime are tick counts.
     */
    public RocketGun(String name,int p, float s,float b, float r,int rt, float at,float cz,int rtime,boolean isTwoHanded,Item ammo)
    {
        super();
        field_77777_bU=1;
        
       
        attackDamage = at;
        powor=p;
        speed=s;
        bure=b;      
        recoil=r;
        bureads=b/5F;
        recoilads=r/2F;
        reloadtime=rt;
        scopezoom=cz;
        recoiltime=rtime;
        TwoHanded=isTwoHanded;
        Ammunition=ammo;
            
        func_77655_b(name);
        setRegistryName(name);
       
        func_77637_a(CreativeTabs.field_78037_j);
        // Each constructed gun adds itself to ModItems.ITEMS, so constructing one twice adds it
        // twice.
        ModItems.ITEMS.add(this);
    }
    
    
    @Override
    public void func_77624_a(ItemStack par1ItemStack, @Nullable World worldIn, List<String> par3List, ITooltipFlag par4)
    {
        // Shown power is powor plus the enchantment level: powor 10 with level 2 shows 12.
        String powor = String.valueOf(this.powor+EnchantmentHelper.func_77506_a(Enchantments.field_185309_u,par1ItemStack));
        String speed = String.valueOf(roundThis(this.speed));
        String bure = String.valueOf(roundThis(this.bure));
        String recoil = String.valueOf(roundThis(this.recoil));
        // Tick counts are divided by 20 to give seconds, so a reloadtime of 60 gives 3 before
        // rounding.
        String retime = String.valueOf(roundThis(reloadtime / 20D)+" Sec");
        String fr = String.valueOf(roundThis(recoiltime / 20D)+" Sec");
        // Remaining rounds are max damage minus current damage, since each shot adds one damage.
        String nokori = String.valueOf(par1ItemStack.func_77958_k()-par1ItemStack.func_77952_i());
        par3List.add(TextFormatting.RED+ "RemainingBullet "+nokori);
        par3List.add(TextFormatting.WHITE + "FireDamege +" + powor);
        par3List.add(TextFormatting.WHITE + "BlletSpeed +" + speed);
        par3List.add(TextFormatting.WHITE + "BlletSpread +" + bure);
        par3List.add(TextFormatting.WHITE + "Recoil +" + recoil);
        par3List.add(TextFormatting.YELLOW + "ReloadTime +" + retime);
        par3List.add(TextFormatting.YELLOW + "FireRate +" + fr);
        // Zoom is listed only when it differs from 1.
        if (scopezoom != 1F) {
            String scopezoom = String.valueOf(this.scopezoom);
            par3List.add(TextFormatting.WHITE + "ScopeZoom x" + scopezoom);
        }
        super.func_77624_a(par1ItemStack, worldIn, par3List, par4);
    }
    
    
    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int i,
            boolean flag)
    {
    	EntityPlayer entityplayer = (EntityPlayer)entity;
    	
    	// Every step below reads and writes the stack's tag compound, so the tag check runs first.
    	Helper.checkTags(itemstack);
    	NBTTagCompound nbt = itemstack.func_77978_p();
    	
    	
    	// A shot clears Recoiled. With RecoiledTime at 0, the next tick raises it to 1, which is
    	// above 0, so the flag is set back to true and the counter returns to 0 after one tick.
    	boolean recoiled = nbt.func_74767_n("Recoiled");
    	int recoiledtime = nbt.func_74762_e("RecoiledTime");
    	if(!recoiled){
    		recoiledtime++;
    		nbt.func_74768_a("RecoiledTime", recoiledtime);
    		if(recoiledtime > 0) {
    			nbt.func_74768_a("RecoiledTime", 0);
    			nbt.func_74757_a("Recoiled", true);    			
    		}
    	}
    	
    	// Ticks left before the next shot. Firing sets it to recoiltime, and it drops by one per
    	// tick, stopping at 0.
    	int fr = nbt.func_74762_e("FireRate");
    	if(fr>0){
    		fr--;
    		nbt.func_74768_a("FireRate", fr);
    	}
    	
    	
    	GunBase gun = (GunBase)itemstack.func_77973_b();
    	
    	
    	// Reloading is considered only when every round is spent (damage equals max), CanReload
    	// agrees and the cooldown is over.
    	if(itemstack.func_77952_i() == itemstack.func_77958_k() && CanReload(itemstack,entityplayer) && fr<1 && entity !=null && entity instanceof EntityPlayer) {
    		
    		// Progress advances only for the main-hand stack while flag is true; any other case
    		// goes to reloadSecondHead.
    		if(itemstack == entityplayer.func_184614_ca() && flag){
	    		int reloadti = nbt.func_74762_e("RloadTime");
	    		
	    		// Trace with reloadtime 40: reading 0 calls reloading and stores 1, and later
	    		// reads store 2 up to 39. The tick that reads 39 reaches 40, resets the counter
	    		// and calls getReload, so a reload takes 40 ticks.
	    		if(reloadti==0) {
	    			reloading(itemstack,entityplayer.field_70170_p,entityplayer);    			
	    		} 
	    		// retime lives on the item instance, not the stack, so every stack of this gun
	    		// shares the value.
	    		gun.retime=reloadti;
	    		reloadti++;
	    		if(reloadti==gun.reloadtime) {
	    			reloadti=0;
	    			gun.retime=0;
	    			nbt.func_74768_a("RloadTime", 0);
	    			getReload(itemstack, world, entityplayer);
	    		}else {
	    			nbt.func_74768_a("RloadTime", reloadti);
	    		}
	    	}else{
                reloadSecondHead(entityplayer, nbt, itemstack, gun, world, flag);
            }
    	}
    	
        super.func_77663_a(itemstack, world, entity, i, flag);
    }
    
    @Override
    public byte getCycleCount(ItemStack pItemstack) {
    	return 1;
    }
    
    
	
    /**
     * Fires only if a round remains and FireRate is below 1. It then clears Cocking and Recoiled
     * and starts a cooldown of recoiltime ticks.
     */
    public void func_77615_a(ItemStack par1ItemStack, World par2World, EntityLivingBase par3EntityPlayer, int par4)
    {
    	if (par3EntityPlayer instanceof EntityPlayer) {
    		Helper.checkTags(par1ItemStack);
    		EntityPlayer entityplayer = (EntityPlayer)par3EntityPlayer;
    		NBTTagCompound nbt = par1ItemStack.func_77978_p();
    		int FireRate = nbt.func_74762_e("FireRate");
    		
            if(par1ItemStack.func_77952_i() != par1ItemStack.func_77958_k()  && FireRate < 1) {
            	this.FireBullet(par1ItemStack, par2World, (EntityPlayer)par3EntityPlayer);
            	nbt.func_74757_a("Cocking", false);
            	nbt.func_74757_a("Recoiled", false);
            	nbt.func_74768_a("FireRate", recoiltime);
            	
            	entityplayer.func_71029_a(StatList.func_188057_b(this));
            }
      
        }
    }
    
    @Override
    public boolean checkTags(ItemStack pitemstack) {
        if(pitemstack.func_77942_o()) {
            return true;
        }
        NBTTagCompound ltags = new NBTTagCompound();
        pitemstack.func_77982_d(ltags);
        return false;
    }
    
    
    @Override
    public boolean onEntitySwing(EntityLivingBase entity, ItemStack par1ItemStack)
    {
    	if (!(entity instanceof EntityPlayer)) {
    		return super.onEntitySwing(entity, par1ItemStack);
    	}
    	EntityPlayer playerIn = (EntityPlayer)entity;
    	ItemStack iitem = playerIn.func_184592_cb();
    	// True when this gun is one-handed.
    	boolean flag = !((GunBase)par1ItemStack.func_77973_b()).IsTwoHanded();
    	NBTTagCompound nbt = par1ItemStack.func_77978_p();
    	NBTTagCompound nbtoff = iitem.func_77978_p();
    	// Any swing with this gun restarts its reload progress from 0.
    	nbt.func_74768_a("RloadTime", 0);
    	// Without a gun in the off hand the method returns true and fires nothing.
    	if (!(iitem.func_77973_b() instanceof GunBase))
        {
            return true;
        } else{
        	
            int FireRate = nbtoff.func_74762_e("FireRate");
            // The off-hand gun fires only if it has rounds left, its own cooldown is over and it
            // is one-handed. The main-hand gun must also be one-handed, which is checked both
            // through flag and through the held item.
            if (iitem.func_77952_i() != iitem.func_77958_k() && ( flag || !(((GunBase)entity.func_184614_ca().func_77973_b()).IsTwoHanded()) ) 
            		&& !(((GunBase)iitem.func_77973_b()).IsTwoHanded()) && FireRate < 1)
        	{
        		((GunBase)iitem.func_77973_b()).FireBullet(iitem, entity.field_70170_p, playerIn);
            	nbtoff.func_74757_a("Cocking", false);
            	nbtoff.func_74757_a("Recoiled", false);
            	// The off-hand cooldown uses this gun's recoiltime, not the off-hand gun's own
            	// value.
            	nbtoff.func_74768_a("FireRate", recoiltime);
            	playerIn.func_71029_a(StatList.func_188057_b(iitem.func_77973_b()));
            	return false;
            } else {
                return true;
            }
        
        }
    }
    
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        ItemStack itemStackIn = playerIn.func_184586_b(hand);
        String Warning = Helper.GetFunnyMessage(playerIn);
        NBTTagCompound nbt = itemStackIn.func_77978_p();
        int FireRate = nbt.func_74762_e("FireRate");
        // Marks an unusable state: an empty magazine, or a cooldown with more than one tick left.
        boolean flag = itemStackIn.func_77952_i() == itemStackIn.func_77958_k() || FireRate >1;
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemStackIn, worldIn, playerIn, hand, flag);
        if (ret != null) return ret;
        // Creative mode skips every refusal. Otherwise use is refused when flag is set, when
        // cfg_ONLYMAIDS is on and the player's string form lacks the 26-character avatar prefix,
        // or when the stack is in the off hand.
        if (!playerIn.field_71075_bZ.field_75098_d && ( flag ||
        		(!(playerIn+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") && Main.cfg_ONLYMAIDS) 
        		 || itemStackIn == playerIn.func_184592_cb()))
        {
        	// In this branch the player is never in creative, so the warning appears when
        	// cfg_ONLYMAIDS is on and the gun itself is usable.
        	if(Main.cfg_ONLYMAIDS&&(!flag||playerIn.field_71075_bZ.field_75098_d)) {
        		playerIn.func_146105_b(new TextComponentString(Warning),true);
        	}
        
            // An empty or cooling gun returns PASS, and every other refusal returns FAIL.
            return flag ? new ActionResult(EnumActionResult.PASS, itemStackIn) : new ActionResult(EnumActionResult.FAIL, itemStackIn);
        }else{
            // Avatar shooters get MaidAllowPreshot with the stored FireRate before use starts.
            if((playerIn+"").substring(0,26).contains("EntityLittleMaidAvatarMP['")) {
            	MaidAllowPreshot(playerIn,itemStackIn,nbt,FireRate);
            }
       
            // Starting active use is what later leads to func_77615_a when the use is released.
            playerIn.func_184598_c(hand);
            return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
        }
        
    }
    
    
	 @Override
	 public void FireBullet(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
	 {
	        PlayFireSound(par1ItemStack, par2World, par3EntityPlayer);
	        
	        // One damage point stands for one spent rocket.
	        par1ItemStack.func_77972_a(1, par3EntityPlayer);
	        float pluspower = this.powor;
	        // Each enchantment level adds a quarter of powor: powor 8 at level 2 gives 8 + 2 × 2 =
	        // 12.
	        if (EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack) >0)
	       {
	    	   pluspower +=(EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack)*(0.25F*this.powor));
	       }
	        // The blast radius comes from the config value, not from the gun's stats.
	        EntityRocket rocket = new EntityRocket(par2World, par3EntityPlayer,pluspower,Main.cfg_rocketlauncher_radius,this.speed,this.bure,false);
	        float playaPitch = par3EntityPlayer.field_70125_A;
	        // Avatar shooters have their aim pitch shifted by -0.25.
	        if((par3EntityPlayer+"").substring(0,26).contains("EntityLittleMaidAvatarMP['")) {
            	playaPitch += -0.25F;
            }
	        rocket.setAim(par3EntityPlayer, playaPitch, par3EntityPlayer.field_70177_z, 0.0F, this.speed, this.bure, false);
	        // The rocket is spawned only when field_72995_K is false (the logical server). Sound,
	        // damage and recoil still apply on both sides.
	        if (!par2World.field_72995_K)
	        {
	            par2World.func_72838_d(rocket);
	        }
	        
	        Random rand = field_77697_d;
	        
	        // Recoil ranges from 0 down to -3 times recoil: with recoil 2 the pitch moves by up to
	        // -6.
	        float recoil = rand.nextFloat() * -3F * this.recoil;
	        par3EntityPlayer.field_70125_A += recoil;
	        
	        // The same amount is added to the running total under lmmlcmRecoverEffect in the
	        // player's entity data.
	        float RecoverRotation = par3EntityPlayer.getEntityData().func_74760_g("lmmlcmRecoverEffect");
	        par3EntityPlayer.getEntityData().func_74776_a("lmmlcmRecoverEffect", RecoverRotation+recoil);
	        
	 }
    
    
    
    
	@Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
    {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);
        
		// Only the main hand gets modifiers: attackDamage is added to attack damage and -2.4 to
		// attack speed, with operation 0 meaning flat addition.
		if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
			multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
					new AttributeModifier(field_111210_e, "Weapon modifier", this.attackDamage, 0));
			multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
					new AttributeModifier(field_185050_h, "Weapon modifier",
							-2.4000000953674316D, 0));
		}
        return multimap;
    }

    /**
     * Checks the off hand, then the main hand, then each inventory slot in index order for a stack
     * accepted by func_185058_h_. It returns null when none matches.
     */
    public ItemStack func_185060_a(EntityPlayer player)
    {
        if (this.func_185058_h_(player.func_184586_b(EnumHand.OFF_HAND)))
        {
            return player.func_184586_b(EnumHand.OFF_HAND);
        }
        else if (this.func_185058_h_(player.func_184586_b(EnumHand.MAIN_HAND)))
        {
            return player.func_184586_b(EnumHand.MAIN_HAND);
        }
        else
        {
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
    


    public boolean isWeaponFullAuto(ItemStack itemstack)
    {
        return false;
    }

	@Override
    public void registerModels() {
        // Registers the inventory model for metadata 0.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    } 

}
