/*
 * Implements a multi-pellet gun item whose per-stack state lives in the stack's NBT: FireRate as a
 * cooldown counter, Recoiled and RecoiledTime, RloadTime as a reload counter, and Cocking. The
 * per-tick method counts these down and runs the reload once the magazine is empty. Releasing use,
 * or swinging while a gun is in the off hand, fires through FireBullet, which consumes one round
 * and calls ProceedShooting once per configured pellet. ProceedShooting traces the shooter's look,
 * applies knockback or block effects, and spawns an EntityBullet.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBullet;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityTNTPrimed;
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public class ShotGun extends GunBase implements IHasModel
{
    /**
     * Feeds only the main-hand attribute map in func_111205_h; bullet damage comes from powor
     * instead.
     */
    private float attackDamage;
    public static String ads;
    
    /**
     * Copied from config once when the item is constructed, while FireBullet's loop bound reads
     * the config field each shot.
     */
    private int pellet =  Main.cfg_m3_BulletFired;
	

    /**
     * Aim-down-sight values derive from the hip values: spread is divided by 5 and recoil halved,
     * so spread 10 and recoil 4 give 2.0 and 2.0. fireDelay becomes recoiltime, the FireRate
     * cooldown set after each shot.
     */
    public ShotGun(String name, int power, float bulletSpeed, float bulletSpread, float recoilValue, int reloadTicks, float attack, float scopeZoom, int fireDelay, boolean isTwoHanded, Item ammo) 
    {
        this.field_77777_bU = 1;
        this.attackDamage = attack;
        this.powor = power;
        this.speed = bulletSpeed;
        this.bure = bulletSpread;
        this.recoil = recoilValue;
        this.bureads = bulletSpread/5F;
        this.recoilads = recoilValue/2F;
        this.reloadtime = reloadTicks;
        this.scopezoom = scopeZoom;
        this.recoiltime = fireDelay;
        this.TwoHanded = isTwoHanded;
        this.Ammunition = ammo;

        this.func_77655_b(name);
        this.setRegistryName(name);
        this.func_77637_a(CreativeTabs.field_78037_j); //戦闘クリエイティブ
        ModItems.ITEMS.add(this);
    }

    
    
	/**
     * allows items to add custom lines of information to the mouseover description
     */
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        // Shown damage adds the stack's field_185309_u enchantment level to powor, so powor 8 with
        // level 3 shows 11; FireBullet adds a different per-level amount.
        String powor = String.valueOf(this.powor + EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack));
        String speed = String.valueOf(roundThis(this.speed));
        String bure = String.valueOf(roundThis(this.bure));
        String recoil = String.valueOf(roundThis(this.recoil));
        // Tick counts are divided by 20 before roundThis, so reloadtime 40 becomes 2.0.
        String retime = String.valueOf(roundThis(this.reloadtime/20D)+" Sec");
        String fr = String.valueOf(roundThis(this.recoiltime/20D)+" Sec");
        // Rounds left is func_77958_k() minus func_77952_i(); 8 and 3 show 5, and 0 is the state
        // in which the reload path in the tick method can run.
        String nokori = String.valueOf(	stack.func_77958_k() - stack.func_77952_i());

        tooltip.add(TextFormatting.RED+"RemainingBullet "+nokori);
        tooltip.add(TextFormatting.WHITE+"FireDamege +" + powor);
        tooltip.add(TextFormatting.WHITE+"BlletSpeed +" + speed);
        tooltip.add(TextFormatting.WHITE+"BlletSpread +" + bure);
        tooltip.add(TextFormatting.WHITE+"Recoil +" + recoil);
        tooltip.add(TextFormatting.YELLOW+"ReloadTime +"+retime);
        tooltip.add(TextFormatting.YELLOW+"FireRate +"+ fr);

        // The zoom line is skipped only when scopezoom is exactly 1.
        if(this.scopezoom != 1F) {
	        String scopezoom = String.valueOf(this.scopezoom);
	        tooltip.add(TextFormatting.WHITE+"ScopeZoom x"+ scopezoom);
        }
        
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Called each tick as long the item is on a player inventory. Uses by maps to check if is on a player hand and update it's contents.
     */
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int itemSlot, boolean flag)
    {

      //which entityplayer is the owner of this item (assuming one player)?
      EntityPlayer entityplayer = (EntityPlayer) entity;
      //make sure the stack carries the gun tags
      Helper.checkTags(itemstack);
      // The tags Helper.checkTags just ensured hold all per-stack gun state read below.
      NBTTagCompound nbt = itemstack.func_77978_p();
      
      boolean recoiled = nbt.func_74767_n("Recoiled");
      int recoiledtime = nbt.func_74762_e("RecoiledTime");
      
      // After a shot sets Recoiled false, the next call raises RecoiledTime from 0 to 1, which is
      // above 0, so it is reset to 0 and Recoiled turns true again; the flag stays false for a
      // single call.
      if(!recoiled) {
              recoiledtime++;
              nbt.func_74768_a("RecoiledTime", recoiledtime);
              if(recoiledtime > 0) {
            	  nbt.func_74768_a("RecoiledTime", 0);
                 nbt.func_74757_a("Recoiled", true);
              }
      }      
      
      
      // FireRate falls by one per call down to 0; with recoiltime 10 a new shot waits ten calls.
      int fr = nbt.func_74762_e("FireRate");
      if(fr > 0) {fr--; nbt.func_74768_a("FireRate", fr);}
      
	      
	      // retime is written on the item object from func_77973_b, not on the stack, so every
	      // stack of this item shares it.
	      GunBase gun = (GunBase)itemstack.func_77973_b();      	
	  	
      // Reload needs an empty magazine (the two counts equal), CanReload true and the cooldown
      // finished.
      if(itemstack.func_77952_i() == itemstack.func_77958_k() && CanReload(itemstack, entityplayer) && fr < 1 && entity != null && entity instanceof EntityPlayer) {
        	 if(itemstack == entityplayer.func_184614_ca() && flag) {          	 //もしメインハンドなら
        	 // RloadTime counts calls: at 0 reloading starts, then the count rises until it equals
        	 // reloadtime, say 40, when it is zeroed and getReload refills; onEntitySwing also
        	 // zeroes it, restarting the count.
        	 int reloadti = nbt.func_74762_e("RloadTime");                              //リロードタイム
        	 if(reloadti == 0) reloading(itemstack, entityplayer.field_70170_p, entityplayer);
        	 gun.retime = reloadti;
        	 reloadti++;
        	 if(reloadti == gun.reloadtime) 
        	 {        		 
                 reloadti = 0; gun.retime = 0; nbt.func_74768_a("RloadTime", 0);
                 getReload(itemstack, world, entityplayer);
        	 }
                else nbt.func_74768_a("RloadTime", reloadti);
                }
        	 else
        	 {
        	     // Stacks that are not the main-hand item, or have flag false, go through
        	     // reloadSecondHead instead.
        	     reloadSecondHead(entityplayer, nbt, itemstack, gun, world, flag);
        	 }
         }
     super.func_77663_a(itemstack,world,entity,itemSlot,flag);
    }

    @Override
    public byte getCycleCount(ItemStack stack) {
    	return 1;
    }
    
    
    
    /**
     * called when the player releases the use item button. Args: itemstack, world, entityplayer, itemInUseCount
     */
    @Override
    public void func_77615_a(ItemStack stack, World world, EntityLivingBase entityLiving, int timeLeft)
    {
        if (entityLiving instanceof EntityPlayer)
        {
            EntityPlayer entityplayer = (EntityPlayer)entityLiving;
            //make sure the stack carries the gun tags
            Helper.checkTags(stack);
            NBTTagCompound nbt = stack.func_77978_p();
            int FireRate = nbt.func_74762_e("FireRate");
            // Fires only with rounds left and the cooldown at 0; clearing Recoiled starts the
            // one-call cycle in the tick method, and FireRate restarts from recoiltime.
            if(stack.func_77952_i() != stack.func_77958_k() && FireRate < 1){
                 this.FireBullet(stack, world, (EntityPlayer) entityLiving);
                 nbt.func_74757_a("Cocking", false);
                 nbt.func_74757_a("Recoiled", false); //リコイルタイム
                 nbt.func_74768_a("FireRate", recoiltime); //これでfireRateを生成
                 entityplayer.func_71029_a(StatList.func_188057_b(this));
            }
        }
    }

    //メレーで攻撃してもちゃんと撃てる
    public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack) 
    {     
    	// Returns false only when the off-hand gun fires; every other path returns true.
    	if (!(entity instanceof EntityPlayer)) return false;
    	EntityPlayer playerIn = (EntityPlayer)entity;
    	ItemStack iitem = playerIn.func_184592_cb();
    	
    	boolean flag = !((GunBase)stack.func_77973_b()).IsTwoHanded();
 		
 		NBTTagCompound nbt = stack.func_77978_p();
 		NBTTagCompound nbtoff = iitem.func_77978_p();

 		// Any swing resets this stack's reload counter.
 		nbt.func_74768_a("RloadTime", 0);

 		 if(iitem.func_77973_b() instanceof GunBase)
 		{
            int FireRate = nbtoff.func_74762_e("FireRate");
             // The off-hand gun must hold rounds, be off cooldown and not be two-handed, and
             // either this stack or the main-hand item must not be two-handed. Its new cooldown
             // comes from this item's recoiltime, not the off-hand gun's own.
             if(iitem.func_77952_i() != iitem.func_77958_k() && (flag || !((GunBase)entity.func_184614_ca().func_77973_b()).IsTwoHanded()) && !((GunBase)iitem.func_77973_b()).IsTwoHanded() && FireRate < 1){
                 ((GunBase)iitem.func_77973_b()).FireBullet(iitem, entity.field_70170_p, (EntityPlayer) playerIn);
                 nbtoff.func_74757_a("Cocking", false);
                 nbtoff.func_74757_a("Recoiled", false); //リコイルタイム
                 nbtoff.func_74768_a("FireRate", recoiltime); //これでfireRateを生成
                 playerIn.func_71029_a(StatList.func_188057_b(iitem.func_77973_b()));
                 return false;
             }
             else
             return true;
 		}
 		else
 			return true;
     }
    
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand){
    	 ItemStack itemStackIn = playerIn.func_184586_b(hand);

    	 String Warning = Helper.GetFunnyMessage(playerIn);
         
         NBTTagCompound nbt = itemStackIn.func_77978_p();
         int FireRate = nbt.func_74762_e("FireRate");
     	
         
         // empty magazine or still cooling down
         boolean flag = itemStackIn.func_77952_i() == itemStackIn.func_77958_k() || FireRate > 1;
         // flag uses FireRate > 1, unlike the < 1 checks elsewhere, so a FireRate of exactly 1 is
         // not blocked here. A non-null result from the Forge nock event replaces all handling
         // below.
         ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemStackIn, worldIn, playerIn, hand, flag);
         if (ret != null) return ret;

         // && binds before ||: with field_75098_d false, use is refused when flag is set, when
         // cfg_ONLYMAIDS is on and the string form's first 26 characters lack the avatar marker,
         // or when the stack is the off-hand item.
         if (!playerIn.field_71075_bZ.field_75098_d && (flag || !(playerIn + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") && com.BriroVia.LovingCrossoverMod.Main.cfg_ONLYMAIDS || itemStackIn == playerIn.func_184592_cb()))
         {
        	 // Inside this branch field_75098_d is false, so the warning appears only with
        	 // cfg_ONLYMAIDS on and flag false; flag yields PASS, otherwise FAIL.
        	 if(com.BriroVia.LovingCrossoverMod.Main.cfg_ONLYMAIDS && (!flag || playerIn.field_71075_bZ.field_75098_d)) playerIn.func_146105_b(new TextComponentString(Warning), true);
             return flag ? new ActionResult(EnumActionResult.PASS, itemStackIn) : new ActionResult(EnumActionResult.FAIL, itemStackIn);
         }
         else if ((playerIn + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) MaidAllowPreshot(playerIn, itemStackIn, nbt, FireRate);    

         playerIn.func_184598_c(hand);
         return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
    }

    public void FireBullet(ItemStack stack, World world, EntityPlayer player)
    {
    	PlayFireSound(stack, world, player);
    	// One func_77972_a(1) call per shot, however many pellets follow.
    	stack.func_77972_a(1, player);
    	    
  
           for (int i = 0; i < com.BriroVia.LovingCrossoverMod.Main.cfg_m3_BulletFired ; i++) 
           {            
              float pluspower = this.powor; 
              // pellet cancels out, so each level adds 0.25 times powor: powor 8 at level 2 gives
              // 8 + 2*2 = 12.
              if(EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack) >0) pluspower += (EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack)* ((0.25F*this.powor)*pellet)/pellet );
              // Spread scales with pellet index: with 5 pellets and bure 10 the pellets get 0, 2,
              // 4, 6 and 8.
              float inacurracy = (this.bure * ((float)(i)/com.BriroVia.LovingCrossoverMod.Main.cfg_m3_BulletFired));
              float k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
              // The field_185310_v level is split across pellets, so level 2 over 5 pellets gives
              // each a push of 0.4; level 0 stays 0.
              k = (k>0)? (k / com.BriroVia.LovingCrossoverMod.Main.cfg_m3_BulletFired) : 0;
              
              ProceedShooting(player, world, pluspower, inacurracy, k);           

           }

      // nextFloat lies in [0,1), so the pitch change falls in (-3*recoil, 0]; the same amount is
      // added to the running total stored under lmmlcmRecoverEffect.
      float recoil = field_77697_d.nextFloat() * -3.0F * this.recoil;
      player.field_70125_A += recoil;
      float RecoverRotation = player.getEntityData().func_74760_g("lmmlcmRecoverEffect");
      player.getEntityData().func_74776_a("lmmlcmRecoverEffect", RecoverRotation + recoil);
    }
    

    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
    {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);

        // Only the main-hand slot gains the attackDamage modifier and the fixed -2.4 one; other
        // slots get the parent map unchanged.
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
        {
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double)this.attackDamage, 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4000000953674316D, 0));
        }

        return multimap;
    }

    public ItemStack func_185060_a(EntityPlayer player)
    {
        // Search order is off hand, then main hand, then inventory slots from 0 upward; the first
        // stack accepted by func_185058_h_ is returned, or null if none is.
        if (func_185058_h_(player.func_184586_b(EnumHand.OFF_HAND)))
        {
            return player.func_184586_b(EnumHand.OFF_HAND);
        }
        else if (func_185058_h_(player.func_184586_b(EnumHand.MAIN_HAND)))
        {
            return player.func_184586_b(EnumHand.MAIN_HAND);
        }
        else
        {
            for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
            {
                ItemStack itemstack = player.field_71071_by.func_70301_a(i);

                if (func_185058_h_(itemstack))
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
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}


	public void ProceedShooting(Entity player, World world, float pluspower, float innaccuracy, float push) {
		// Helper.getMouseOverExtended traces up to 200 along the shooter's look, using this.bure.
		RayTraceResult playerLook = Helper.getMouseOverExtended(200F, (EntityLivingBase) player, this.bure, true, null, true);
		Entity Testtarget = null;

		if(playerLook!=null)
        {
        	// A result with no block position counts as an entity hit: that entity becomes the
        	// bullet's target and, if living, is knocked back 0.3*(1+2*push) along the shooter's
        	// yaw in radians, so a push of 0.4 gives 0.54.
        	if(playerLook.func_178782_a() ==null)
        	{
        		if(playerLook.field_72308_g != null)
	        		{
	        			Entity target = playerLook.field_72308_g;
	        			Testtarget = target;
		        		if (target instanceof EntityLivingBase)
	                     {
	                        ((EntityLivingBase)target).func_70653_a(player, 0.3F * (1F+(push*2F)), (double)MathHelper.func_76126_a(player.field_70177_z * 0.017453292F), (double)(-MathHelper.func_76134_b(player.field_70177_z * 0.017453292F)));
	                     }
	        		}
        	}
        	else if (!world.field_72995_K && playerLook.field_72313_a == RayTraceResult.Type.BLOCK && player.field_70170_p.func_180495_p(playerLook.func_178782_a()).func_185904_a() == Material.field_151590_u)
                {
                    // Reached only while world.field_72995_K is false, and only for block hits
                    // whose material equals Material.field_151590_u.
                    IBlockState iblockstate = player.field_70170_p.func_180495_p(playerLook.func_178782_a());
                    Block block = iblockstate.func_177230_c();

                    // The Explosion is only built to supply func_94613_c() to the spawned entity;
                    // nothing here sets it off.
                    if (iblockstate.func_185904_a() != Material.field_151579_a)
                    {
                    	//ブロック爆破テスト 
                    	Explosion explosion = new Explosion(player.field_70170_p, player, playerLook.func_178782_a().func_177958_n(), playerLook.func_178782_a().func_177956_o(), playerLook.func_178782_a().func_177952_p(), 4F, false, true);

                        if (!player.field_70170_p.field_72995_K)
                        {
                            EntityTNTPrimed entitytntprimed = new EntityTNTPrimed(player.field_70170_p, playerLook.func_178782_a().func_177958_n(), playerLook.func_178782_a().func_177956_o(), playerLook.func_178782_a().func_177952_p(), explosion.func_94613_c());
                            // With func_184536_l() as L, the new value is a random integer from
                            // L/8 to L/8 + L/4 - 1, so L of 80 gives 10 to 29.
                            entitytntprimed.func_184534_a((short)(player.field_70170_p.field_73012_v.nextInt(entitytntprimed.func_184536_l() / 4) + entitytntprimed.func_184536_l() / 8));
                            player.field_70170_p.func_72838_d(entitytntprimed);
                        }
                        
                        if(player instanceof EntityPlayer)
                        {
                            // When the shooter is a player, the hit block is then removed through
                            // removedByPlayer.
                            block.removedByPlayer(iblockstate, player.field_70170_p, playerLook.func_178782_a(), (EntityPlayer) player, false);
                        }
                    }
                }
        }

		// A bullet spawns for each pellet whatever the trace found, and Testtarget stays null
		// unless an entity was hit. setAim receives this.bure, while the per-pellet innaccuracy
		// goes only to the constructor.
		EntityBullet bullet = new EntityBullet(world, (EntityLivingBase)player, pluspower, this.speed, innaccuracy, push, Testtarget);
        bullet.setAim(player, player.field_70125_A, player.field_70177_z, 0, this.speed, this.bure, false);
        
        // The bullet joins the world only when world.field_72995_K is false.
        if (!world.field_72995_K) {
          	world.func_72838_d(bullet);
         }
	}
		

}
