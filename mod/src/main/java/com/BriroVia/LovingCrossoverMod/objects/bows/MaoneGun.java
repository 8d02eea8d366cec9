/*
 * Implements a held gun item with a second barrel that launches grenades, used by players and by
 * maid entities that act through a player. Bullet ammunition is the stack's durability (max damage
 * minus damage is what remains), while grenade count, timers and mode flags live in the stack's
 * NBT tag. The per-tick update counts down the FireRate cooldown, runs the clip or grenade reload
 * timers and fires while the item is in use. MaidAllowPreshot aims and shoots for maids.
 * FireBullet and FireGrenade spend ammunition and set the cooldown that the tick loop then counts
 * down.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityGrenadeAmmo;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityProjectileBase;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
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
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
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
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MaoneGun extends GunBase implements IHasModel{
	
	/**
	 * Grenade capacity: getReloadGrenade caps the stored round count at this, and the maid reload
	 * test compares against it.
	 */
	private int grenadeClipSize;
	private float grenadeUnprecision;
	/**
	 * Cooldown in ticks written to FireRate after each grenade shot.
	 */
	private int grenadeRecoilTM;
	/**
	 * Ticks of GRloadTime needed to load one grenade.
	 */
	private int grenadeReloadADD;
	private float grenadeRecoil;
	private float grenadeSpeed;
	/**
	 * Grenade base damage, the configured launcher damage minus 4; also the health below which a
	 * maid's target is not grenaded.
	 */
	private float grenadeDGM;
	private float grenadeExlosionRadius;
	public static String ads;
	/**
	 * Melee damage added through the main-hand attribute modifier.
	 */
	private float attackDamage;
	
	/**
	 * Reports full-auto for every stack; the argument is not consulted.
	 */
	public boolean isWeaponFullAuto(ItemStack itemstack)
    {
        return true;
    }
	
	/**
	 * Copies the weapon stats into GunBase fields and registers the item; the grenade stats come
	 * from Main's config values, not from parameters, so every instance shares them. rt and rtime
	 * are in ticks (the tooltip divides them by 20), and GrenadeAmount is the grenade capacity.
	 */
	public MaoneGun(String name, int p, float s, float b, float r, int rt, float at, float cz, int rtime, boolean isTwoHanded,	Item ammo, int amountbullets,
			int GrenadeAmount) {
			// Guns do not stack, so each stack keeps its own durability ammo and NBT state.
			field_77777_bU = 1;
			
			this.grenadeDGM = (float) (Main.cfg_grenadelauncher_Damage - 4);
			this.grenadeSpeed = Main.cfg_grenadelauncher_bulletSpeed;
			this.grenadeUnprecision = Main.cfg_grenadelauncher_RbulletSpread;
			this.grenadeRecoil = Main.cfg_grenadelauncher_recoilEffect;
			this.grenadeRecoilTM = Main.cfg_grenadelauncher_recoilTime;
			this.grenadeReloadADD = Main.cfg_grenadelauncher_reloadTime;
			this.grenadeExlosionRadius = Main.cfg_grenadelauncher_radius;

			attackDamage = at;
			powor = p;
			speed = s;
			bure = b;
			recoil = r;
			// Aiming down sights cuts spread to a fifth and recoil to half, e.g. b = 2.0 gives 0.4
			// and r = 3.0 gives 1.5.
			bureads = b/5.0f;
			recoilads = r/2.0f;
			reloadtime = rt;
			scopezoom = cz;
			recoiltime = rtime;
			TwoHanded = isTwoHanded;
			Ammunition = ammo;
			pellet = amountbullets;
			grenadeClipSize = GrenadeAmount;

			this.func_77655_b(name);
			this.setRegistryName(name);
			this.func_77637_a(CreativeTabs.field_78037_j);
			
			ModItems.ITEMS.add(this);
			
			 // Client-side model property named State, valued 0, 0.5 or 1 from the stack's NBT and
			 // durability, so item model overrides can switch textures.
			 this.func_185043_a(new ResourceLocation("State"), new IItemPropertyGetter()
		        {
		            @SideOnly(Side.CLIENT)
		            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
		            {
		            	// 0 = double clip, 0.5 = single clip, 1 = empty while reloading
		            	float empty = 0;
		        		 Helper.checkTags(stack);
		        		NBTTagCompound nbt = stack.func_77978_p();
		        		 
		        		// A missing key reads as false, so a stack that was never reloaded takes
		        		// the 0.5 branch below.
		        		boolean IsNotDoubleClip = nbt.func_74767_n("lmmlcmIsNotDoubleClip");
		        		
		        		if(!IsNotDoubleClip)
		        		{
		        			// The flag is false after getReload took two or more clips, and that
		        			// state reports 0.5.
		        			empty = 0.5f;
		        		}
		        		
		        		// 1.0 needs both a running clip reload timer and an empty gun (damage
		        		// equal to max damage); it overrides 0.5.
		        		if(nbt.func_74762_e("RloadTime") > 0)
		        		if(stack.func_77952_i() == stack.func_77958_k())
		        		{
		        			empty = 1.0f;
		        		}
		        		return empty;
		            }
		        });
			 
		
	}
	
	/**
	 * Builds the tooltip from the fixed stats plus live NBT values; the fire damage line adds the
	 * raw level of the enchantment that FireBullet also uses for its damage bonus.
	 */
	@Override
    public void func_77624_a(ItemStack par1ItemStack, @Nullable World worldIn, List<String> par3List, ITooltipFlag par4)
    {
    	String powor = String.valueOf(this.powor+EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack));
    	String   speed = String.valueOf(this.roundThis(this.speed));
    	String   bure = String.valueOf(this.roundThis(this.bure));
    	String   recoil = String.valueOf(this.roundThis(this.recoil));
    	// Times are stored in ticks and shown in seconds at 20 ticks per second, e.g. reloadtime
    	// 50 becomes 2.5 before roundThis.
    	String   retime = String.valueOf(this.roundThis((double)reloadtime /20) + " Sec");
    	String   fr = String.valueOf(this.roundThis((double)recoiltime /20) + " Sec");

    		Helper.checkTags(par1ItemStack);
    		NBTTagCompound nbt = par1ItemStack.func_77978_p();
    		
    		// Remaining rounds are the unused durability.
    		int bullets = par1ItemStack.func_77958_k() - par1ItemStack.func_77952_i();
    		
    		boolean IsNotDoubleClip = nbt.func_74767_n("lmmlcmIsNotDoubleClip");
    		
    		// In single-clip mode each shot costs 2 durability, so the shot count is half,
    		// rounded: 25 durability left shows 13.
    		bullets= IsNotDoubleClip ? Math.round((float)bullets * 0.5f) : bullets;
    		
    		String nokori = String.valueOf(bullets);

    		int Grenades = nbt.func_74762_e("lmmlcmGrenadeRounds");
    		String grenadecount = String.valueOf(Grenades);
    		
    		par3List.add(TextFormatting.RED+"Remaining Bullet "+ nokori);
    		par3List.add(TextFormatting.RED+"Remaining Grenade "+ grenadecount);
    	    par3List.add(TextFormatting.WHITE+"Fire Damage +"+powor);
            par3List.add(TextFormatting.WHITE+"Bullet Speed +"+speed);
            par3List.add(TextFormatting.WHITE+"Bullet Spread +"+bure);
            par3List.add(TextFormatting.WHITE+"Recoil +"+recoil);
            par3List.add(TextFormatting.YELLOW+"ReloadTime +"+retime);
            par3List.add(TextFormatting.YELLOW+"FireRate +"+fr);
            // A zoom of 1 means no scope, so the line is hidden.
            if(this.scopezoom!=1)
            {
        		String scopezoom = String.valueOf(this.scopezoom);
            par3List.add(TextFormatting.WHITE+"ScopeZoom x"+scopezoom);
            }

        super.func_77624_a(par1ItemStack, worldIn, par3List, par4);
    }
    
    /**
     * Forge calls this on a swing; returning true cancels the swing, false lets it play.
     * Non-players get false. When the off hand holds a gun that can fire, the swing fires that
     * gun.
     */
    public boolean onEntitySwing(EntityLivingBase entity, ItemStack par1ItemStack)
    {
    	if(!(entity instanceof EntityPlayer))
    	{
    		return false;
    	}
    	EntityPlayer playerIn = (EntityPlayer)entity;
    	ItemStack iitem = playerIn.func_184592_cb();
    	boolean flag = !((GunBase)par1ItemStack.func_77973_b()).IsTwoHanded();
    	
    	Helper.checkTags(par1ItemStack);
    	Helper.checkTags(iitem);
    	NBTTagCompound nbt = par1ItemStack.func_77978_p();
    	iitem.func_77978_p();
    	// Any swing resets this stack's clip reload timer, so a clip reload in progress starts
    	// over, including the reloading() call at zero.
    	nbt.func_74768_a("RloadTime", 0);
    	
    	// swinging fires the off hand gun when both guns are one-handed
    	if(iitem.func_77973_b() instanceof GunBase)
    	{
    		int FireRate = nbt.func_74762_e("FireRate");
    		// Needs the off-hand gun to hold rounds and be one-handed, this or the main-hand gun
    		// to be one-handed, and this stack's own cooldown, not the off-hand gun's, to be over.
    		if(iitem.func_77952_i() != iitem.func_77958_k()
    				&& (flag || !((GunBase)entity.func_184614_ca().func_77973_b()).IsTwoHanded())
    				&& !((GunBase)iitem.func_77973_b()).IsTwoHanded() && FireRate < 1)
    		{
    			((GunBase)iitem.func_77973_b()).FireBullet(iitem, entity.field_70170_p, playerIn);
    			playerIn.func_71029_a(StatList.func_188057_b(iitem.func_77973_b()));
    			// False lets the swing animation play after the off-hand shot.
    			return false;
    		}
    		// A blocked shot or a non-gun off-hand item cancels the swing.
    		return true;
    	}
    	return true;
    }
    
    /**
     * Runs every tick while the stack sits in an inventory slot; flag is the selected-slot flag.
     * The cooldown is decremented before the reload and firing blocks, so both see the new value
     * in fr.
     */
    @Override
    public void func_77663_a(ItemStack itemstack, World world, Entity entity, int i, boolean flag)
    {
    	EntityPlayer entityplayer = (EntityPlayer)entity;
    	Helper.checkTags(itemstack);
    	boolean IsInHand = (itemstack == entityplayer.func_184614_ca() || itemstack == entityplayer.func_184592_cb()) && flag;
    	boolean CanFire = itemstack == entityplayer.func_184607_cu();
    	int li = itemstack.func_77958_k() - itemstack.func_77952_i();
    	// cycleBolt comes from GunBase; its result gates firing below.
    	boolean lflag = cycleBolt(itemstack);
    	boolean EnemyCanBeBlownOFf = true;
    	NBTTagCompound nbt = itemstack.func_77978_p();
    	boolean recoiled = nbt.func_74767_n("Recoiled");
    	int recoiledtime = nbt.func_74762_e("RecoiledTime");
    	boolean IsReloading = nbt.func_74767_n("lmmlcmIsReloading");
    	boolean IsMaidEnemyFar = false;
    	
    	// Maid state: a target with less health than the grenade base damage is not grenaded, and
    	// a target farther than 14 blocks or no target at all lets the maid top up grenades.
    	if(Helper.TheOGMaid(entity) instanceof EntityLiving)
    	{
    		EntityLivingBase Maid = Helper.TheOGMaid(entity);
    		EntityLivingBase Enemy = ((EntityLiving)Maid).func_70638_az();
    		if(Enemy != null)
    		{
    			if(Enemy.func_110143_aJ() < grenadeDGM)
    			{
    				EnemyCanBeBlownOFf = false;
    			}
    			if(Maid.func_70032_d(Enemy) > 14.0F)
    			{
    				IsMaidEnemyFar = true;
    			}
    		}else{
    			IsMaidEnemyFar = true;
    		}
    	}
    	
    	nbt.func_74767_n("lmmlcmIsNotDoubleClip");
    	int Grenades = nbt.func_74762_e("lmmlcmGrenadeRounds");
    	
    	// Each shot clears Recoiled; a stored count of 0 becomes 1 here, so the flag is set again
    	// on the very next tick.
    	if(!recoiled)
    	{
    		recoiledtime++;
    		nbt.func_74768_a("RecoiledTime", recoiledtime);
    		if(recoiledtime > 0)
    		{
    			nbt.func_74768_a("RecoiledTime", 0);
    			nbt.func_74757_a("Recoiled", true);
    		}
    	}
    	
    	// FireRate is a per-stack cooldown in ticks: shots write a value and it drops by one each
    	// tick until 0, when firing and reloading are allowed again.
    	int fr = nbt.func_74762_e("FireRate");
    	if(fr > 0)
    	{
    		fr--;
    		nbt.func_74768_a("FireRate", fr);
    	}
    	
    	GunBase gun = (GunBase)itemstack.func_77973_b();
    	List<ItemStack> listClip = new ArrayList<>();
    	int AmountClip = 0;
    	
    	// Scans the main inventory for AR_CLIP stacks, listing more only while fewer than two
    	// clips are counted. With stacks of 1 and 5 both are listed and the count reaches 6,
    	// capped to 2 below; a third stack is not listed.
    	for(ItemStack InvStack : entityplayer.field_71071_by.field_70462_a)
    	{
    		if(InvStack.func_77973_b() == ModItems.AR_CLIP && AmountClip < 2)
    		{
    			listClip.add(InvStack);
    			AmountClip += InvStack.func_190916_E();
    		}
    	}
    	
    	if(AmountClip > 2)
    	{
    		AmountClip = 2;
    	}
    	
    	// && binds tighter than ||: grenades reload when the launcher is empty, or, for a maid,
    	// when it is below capacity and the enemy is far or absent.
    	boolean shouldReloadG = Grenades < 1
    			|| Helper.IsEntityMaid(entityplayer) && Grenades < grenadeClipSize && IsMaidEnemyFar;
    	
    	// a second clip adds half of the reload time
    	int ReloadTime = itemstack.func_77952_i() == itemstack.func_77958_k() ? gun.reloadtime : 0;
    	// With reloadtime 60 and two clips, an empty gun waits 60 + 30 = 90 ticks; a loaded gun
    	// gets 0 or 30, but the clip timer below only runs while empty.
    	ReloadTime += AmountClip > 1 ? Math.round(gun.reloadtime * 0.5F) : 0;
    	
    	ItemStack GrenadeItem = Helper.FindSpecificItem(entityplayer, ModItems.GRENADE_AMMO, new ArrayList<>());
    	
    	// Reloads only while some ammunition exists, the cooldown is over and the stack is not the
    	// item being used.
    	if((GrenadeItem != null || AmountClip > 0) && fr < 1 && entityplayer.func_184607_cu() != itemstack
    			&& entity != null && entity instanceof EntityPlayer)
    	{
    		boolean HasReloaded = true;
    		if(IsInHand)
    		{
    			// Clip reload has priority: it runs whenever the gun is empty and clips were
    			// found, and the grenade branch is reached only otherwise.
    			if(itemstack.func_77952_i() == itemstack.func_77958_k() && !listClip.isEmpty())
    			{
    				int reloadti = nbt.func_74762_e("RloadTime");
    				if(reloadti == 0)
    				{
    					reloading(itemstack, entityplayer.field_70170_p, entityplayer);
    				}
    				reloadti++;
    				// On completion getReload refills the gun and the timer is reset; the write
    				// after the if then stores 0.
    				if(reloadti >= ReloadTime)
    				{
    					reloadti = 0;
    					nbt.func_74768_a("RloadTime", 0);
    					getReload(itemstack, world, entityplayer, listClip);
    					HasReloaded = true;
    				}
    				nbt.func_74768_a("RloadTime", reloadti);
    			}else if(!shouldReloadG && !IsReloading || GrenadeItem == null)
    			{
    				if(GrenadeItem == null && IsReloading)
    				{
    					nbt.func_82580_o("lmmlcmIsReloading");
    				}
    			}else{
    				// IsReloading keeps this branch active on later ticks even after shouldReloadG
    				// turns false, so grenades load one per cycle until getReloadGrenade clears
    				// the flag at capacity or func_77659_a removes it.
    				nbt.func_74757_a("lmmlcmIsReloading", true);
    				int reloadti = nbt.func_74762_e("GRloadTime");
    				if(reloadti == 0)
    				{
    					entityplayer.field_70170_p.func_184148_a(null, entityplayer.field_70165_t,
    							entityplayer.field_70163_u, entityplayer.field_70161_v,
    							ModSounds.grenade_launcher_reload, SoundCategory.NEUTRAL, 1.0f, 1.0f);
    				}
    				reloadti++;
    				// Each full cycle of grenadeReloadADD ticks loads exactly one grenade.
    				if(reloadti >= grenadeReloadADD)
    				{
    					reloadti = 0;
    					nbt.func_74768_a("GRloadTime", 0);
    					getReloadGrenade(itemstack, GrenadeItem, world, entityplayer);
    					HasReloaded = true;
    				}
    				nbt.func_74768_a("GRloadTime", reloadti);
    			}
    		}
    		
    		if(HasReloaded)
    		{
    			// HasReloaded starts true and is never set false, so reloadSecondHead runs on
    			// every tick that passes the outer reload check.
    			reloadSecondHead(entityplayer, nbt, itemstack, gun, world, flag);
    		}
    	}
    	
    	// Fires only while this stack is the item in use and the cooldown is over; a maid holder
    	// with perfect tracking enabled skips this block unless func_70027_ad is true.
    	if((!Helper.IsEntityMaid(entity) || !Main.cfg_MAIDPerfectTrack || entity.func_70027_ad()) && entity != null
    			&& entity instanceof EntityPlayer && fr < 1 && entityplayer.func_184607_cu() == itemstack)
    	{
    		if(CanFire)
    		{
    			if(lflag)
    			{
    				boolean hasfired = false;
    				// Maids roll 20 percent per shot for a grenade, and only against a target
    				// healthy enough to take one.
    				boolean GrenadeChance = Math.random() < 0.2;
    				boolean UseGrenade = Helper.IsEntityMaid(entityplayer) && GrenadeChance && EnemyCanBeBlownOFf;
    				
    				// Sneaking stops bullets so a player can hold sneak and release to launch a
    				// grenade (see func_77615_a). A maid falls back to a grenade when out of
    				// bullets or when the roll chose one.
    				if(li > 0 && !UseGrenade && !entityplayer.func_70093_af())
    				{
    					FireBullet(itemstack, world, entityplayer);
    					hasfired = true;
    				}else if(Helper.IsEntityMaid(entityplayer) && Grenades > 0)
    				{
    					FireGrenade(itemstack, world, entityplayer);
    					hasfired = true;
    				}
    				
    				if(!hasfired)
    				{
    					GunBase.updateCheckinghSlot(entity, itemstack);
    				}
    			}else{
    				GunBase.updateCheckinghSlot(entity, itemstack);
    			}
    		}
    		GunBase.updateCheckinghSlot(entity, itemstack);
    	}
    	
    	super.func_77663_a(itemstack, world, entity, i, flag);
    }
	
	/**
	 * One cycle per shot, for every stack.
	 */
	@Override
    public byte getCycleCount(ItemStack pItemstack)
    {
        return (byte)(1);
    }
	
	
    /**
     * Called when the use button is released; the holder is cast to EntityPlayer without a check.
     * Non-maid players fire a grenade if they release while sneaking with one loaded; bullets come
     * from the tick loop instead.
     */
    @Override
    public void func_77615_a(ItemStack par1ItemStack, World par2World, EntityLivingBase par3EntityPlayer, int par4)
    {

    	EntityPlayer entityplayer = (EntityPlayer)par3EntityPlayer;
    	
    	Helper.checkTags(par1ItemStack);
		NBTTagCompound nbt = par1ItemStack.func_77978_p();
		int Grenades = nbt.func_74762_e("lmmlcmGrenadeRounds");
		
		
		if(Grenades > 0 && !Helper.IsEntityMaid(entityplayer) && entityplayer.func_70093_af())
		{
				FireGrenade(par1ItemStack, par2World, entityplayer);
		}
    }

    /**
     * Aims and shoots for a maid acting through playerIn. A visible target more than 40 degrees
     * above or below, as AutoAim computes, gets the rotation snapped onto it. Only if that path
     * was not taken and perfect tracking is on does it shoot at what the player's view ray hits,
     * toggling the Canceled key whenever that shot is not taken.
     */
    @Override
    public void MaidAllowPreshot( EntityPlayer playerIn,ItemStack itemStackIn,NBTTagCompound nbt,int FireRate)
    {
   	 EntityLivingBase OGMAID = Helper.TheOGMaid(playerIn);
   	EntityLivingBase target = null;
   	boolean EnenmyisOnTopOfMaid = false;
   	boolean EnemyCanBeBlownOFf = true;
   	
   	 if(OGMAID instanceof EntityLiving)
		{
	       	 EntityLiving Maid = (EntityLiving)OGMAID;
	         target = Maid.func_70638_az();
		}
   	 
	   	if(OGMAID instanceof EntityLiving)
			{
		       	 EntityLiving Maid = (EntityLiving)OGMAID;
		         if(target != null)
		         {
		     		// PitchYaw[0] is pitch and [1] is yaw, as written to the player's rotation
		     		// below.
		     		float[] PitchYaw =  Helper.AutoAim(100, Maid, target);
		    		RayTraceResult MaidCheck = Helper.CheckCanBeenSeen(target, OGMAID);
		    		boolean IsBlocked = false;
		    		
		    		// A ray result with a block position means terrain lies between the maid and
		    		// the target.
		    		if(MaidCheck != null && MaidCheck.func_178782_a() != null)
		    		{
		    			IsBlocked = true;
		    		}
		    		if(target.func_110143_aJ() < grenadeDGM)
		    		{
		    			EnemyCanBeBlownOFf = false;
		    		}
		    		
		    		  // Entering here already needs a loaded gun, so HasAmmo below is true and a
		    		  // grenade is fired only when the 20 percent roll chose one and grenades
		    		  // remain.
		    		  if((PitchYaw[0] < -40 || PitchYaw[0] > 40) &&
		    				  !IsBlocked && itemStackIn.func_77952_i() != itemStackIn.func_77958_k() && FireRate < 1)
		    		  {
				        	playerIn.field_70125_A = PitchYaw[0];
				        	playerIn.field_70177_z = PitchYaw[1];
				        	
				        	EntityLivingBase LookedAtTarget = null;
				        	
				        	
				        	if(target instanceof EntityLiving)
				        	{
				        		EntityLiving TargetAI = (EntityLiving)target;
								LookedAtTarget = TargetAI.func_70638_az();
				        	}
				        	
				        	
				        	
				        	 // Shoots when the helper reports an ally needs help, or when the
				        	 // target is itself attacking the maid or the player.
				        	 boolean ShouldShoot = Helper.CheckForAllyHelp(target, playerIn, null,OGMAID) ||
				     				(OGMAID == LookedAtTarget || playerIn == LookedAtTarget) && LookedAtTarget != null;
				        	 
				        	 if(target instanceof EntityLivingBase)
				        	 {
				        		 ShouldShoot = ShouldShoot && target.func_110143_aJ() > 0;
				        	 }
				        	 
				        
				        	int Grenades = nbt.func_74762_e("lmmlcmGrenadeRounds");
				        	boolean HasAmmo = itemStackIn.func_77952_i() != itemStackIn.func_77958_k();
				        	boolean HasGrenade = Grenades > 0;

							 if(
									FireRate < 1
									&& (HasAmmo || HasGrenade)
									&& ShouldShoot
									
									){
								
								boolean GrenadeChance = Math.random() < 0.2;
								
								
								boolean UseGrenade = EnemyCanBeBlownOFf && Helper.IsEntityMaid(playerIn) && GrenadeChance;
								
								if(HasAmmo && !UseGrenade)
								{
									FireBullet(itemStackIn, playerIn.field_70170_p, playerIn);
								}else if(HasGrenade){
									FireGrenade(itemStackIn, playerIn.field_70170_p, playerIn);
								}
							}
							 
							 // Set even when no shot was taken, so any steep, visible target
							 // meeting the ammo and cooldown checks skips the view-ray path.
							 EnenmyisOnTopOfMaid = true;
							 
		    		  }
		         }
			}

			if(Main.cfg_MAIDPerfectTrack && !EnenmyisOnTopOfMaid)
			{
				// Looks up to 200 blocks along the player's view, with the friendly-fire config
				// passed inverted.
				RayTraceResult playerLook = Helper.getMouseOverExtended(200.0F, playerIn, playerIn, 0.0D , !Main.cfg_FriendFireLMM ,null,false);
				
				if(playerLook != null)
				{
					// A block position means the ray stopped on terrain, not on an entity.
					if(playerLook.func_178782_a() == null)
					{
						
							if(playerLook.field_72308_g != null && !(playerLook.field_72308_g instanceof EntityVillager))
							{
								
								EntityLivingBase LookedAtTarget = null;
					        	if(playerLook.field_72308_g instanceof EntityLiving)
					        	{
					        		EntityLiving TargetAI = (EntityLiving)playerLook.field_72308_g;
					        		LookedAtTarget = TargetAI.func_70638_az();
					        	}
						        // Besides the ally and retaliation cases, the maid's own attack
						        // target is accepted here.
						        boolean ShouldShoot = playerLook.field_72308_g == target && target != null || 
						        		Helper.CheckForAllyHelp(playerLook.field_72308_g, playerIn, null,OGMAID)
						        		||
						        		(OGMAID == LookedAtTarget || playerIn == LookedAtTarget) && LookedAtTarget != null;
						        
						        
						        if(playerLook.field_72308_g instanceof EntityLivingBase)
					        	 {
						        	EntityLivingBase targetBase = (EntityLivingBase)playerLook.field_72308_g;
						        	ShouldShoot = ShouldShoot && targetBase.func_110143_aJ() > 0;
					        	 }
						        
						        
						        int Grenades = nbt.func_74762_e("lmmlcmGrenadeRounds");
					        	boolean HasAmmo = itemStackIn.func_77952_i() != itemStackIn.func_77958_k();
					        	boolean HasGrenade = Grenades > 0;
	
								 // Unlike the steep path, the gun need not be loaded: with no
								 // bullets but grenades left, HasAmmo is false and a grenade fires
								 // regardless of the roll.
								 if(
										FireRate < 1
										&& (HasAmmo || HasGrenade)
										&& ShouldShoot
										
										){
									boolean GrenadeChance = Math.random() < 0.2;									
									
									boolean UseGrenade = EnemyCanBeBlownOFf && Helper.IsEntityMaid(playerIn) && GrenadeChance;
									
									if(HasAmmo && !UseGrenade)
									{
										FireBullet(itemStackIn, playerIn.field_70170_p, playerIn);
									}else if(HasGrenade){
										FireGrenade(itemStackIn, playerIn.field_70170_p, playerIn);
									}
									}else
									{
										// Each rejected case flips the Canceled key: present is
										// removed, absent is set true, so it alternates over
										// successive rejected calls.
										if(nbt.func_74764_b("Canceled"))
									       	{
									       		nbt.func_82580_o("Canceled");
									       	}else{
									       		nbt.func_74757_a("Canceled",true);
									       	}
									}
								
							}else
							{
								if(nbt.func_74764_b("Canceled"))
						       	{
						       		nbt.func_82580_o("Canceled");
						       	}else{
						       		nbt.func_74757_a("Canceled",true);
						       	}
							}
					
					}else{
						if(nbt.func_74764_b("Canceled"))
				       	{
				       		nbt.func_82580_o("Canceled");
				       	}else{
				       		nbt.func_74757_a("Canceled",true);
				       	}
					}
				}else{
					if(nbt.func_74764_b("Canceled"))
			       	{
			       		nbt.func_82580_o("Canceled");
			       	}else{
			       		nbt.func_74757_a("Canceled",true);
			       	}
				}
				
				
			}
				
				
    }
	
	/**
	 * Loads one grenade: the count rises by one, capped at grenadeClipSize, and one item is taken
	 * from GrenadeStack unless the gun has the enchantment read into linfinity or the player is in
	 * creative mode. With capacity 3 and 2 loaded the count becomes 3 and IsReloading is cleared,
	 * ending the reload cycle in the tick loop.
	 */
	public void getReloadGrenade(ItemStack par1ItemStack, ItemStack GrenadeStack, World par2World, EntityPlayer par3EntityPlayer)
	{
		int li = func_77612_l() - par1ItemStack.func_77952_i();
		boolean linfinity = EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, par1ItemStack) > 0;

		Helper.checkTags(par1ItemStack);
		NBTTagCompound nbt = par1ItemStack.func_77978_p();
		
		int GrenadeAmount = nbt.func_74762_e("lmmlcmGrenadeRounds") + 1;
		
		if(!linfinity && !par3EntityPlayer.field_71075_bZ.field_75098_d && GrenadeStack != null)
		{
			GrenadeStack.func_190918_g(1);
			
		InventoryPlayer playerInv = par3EntityPlayer.field_71071_by;
		// An emptied grenade stack is removed from the inventory.
		if(GrenadeStack.func_190926_b())
		{
		playerInv.func_184437_d(GrenadeStack);
		}
		}
		
		
		GrenadeAmount = GrenadeAmount > grenadeClipSize ? grenadeClipSize : GrenadeAmount;
		
		if(GrenadeAmount == grenadeClipSize)
		{
			nbt.func_74757_a("lmmlcmIsReloading",false);
		}
		
		nbt.func_74768_a("lmmlcmGrenadeRounds", GrenadeAmount);
		
	}
	
	/**
	 * Refills an empty gun from the listed clips: durability resets to full and up to two clips in
	 * total are taken, removing emptied stacks. Two clips set double-clip mode, 1 durability per
	 * shot; one clip, or none under linfinity or creative mode, sets single-clip mode at 2 per
	 * shot, so max damage 30 gives 15 shots instead of 30.
	 */
	public void getReload(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer, List<ItemStack> Clip)
	{
		int li = func_77612_l() - par1ItemStack.func_77952_i();
		boolean linfinity = EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, par1ItemStack) > 0;
		
		ammunitionID(par3EntityPlayer, par1ItemStack);

		Helper.checkTags(par1ItemStack);
		NBTTagCompound nbt = par1ItemStack.func_77978_p();
		
		if(par1ItemStack.func_77958_k() == par1ItemStack.func_77952_i() && !Clip.isEmpty())
		{
			par1ItemStack.func_77964_b(0);
			int ClipAmount = 0;
			if(!linfinity && !par3EntityPlayer.field_71075_bZ.field_75098_d)
			{
				for(ItemStack EachClip : Clip)
				{
					// at most two clips are taken in total
					int amount = EachClip.func_190916_E() < 2 - ClipAmount ? EachClip.func_190916_E() : 2 - ClipAmount;
					// With stacks of 1 and 3, the first gives 1 and the second min(3, 1) = 1, so
					// ClipAmount reaches 2 and later stacks give 0.
					ClipAmount += amount;
					EachClip.func_190918_g(amount);
					
				InventoryPlayer playerInv = par3EntityPlayer.field_71071_by;
				if(EachClip.func_190926_b())
				{
					playerInv.func_184437_d(EachClip);
				}
			}
			}

			if(ClipAmount > 1)
			{
				nbt.func_74757_a("lmmlcmIsNotDoubleClip",false);
			}else{
				nbt.func_74757_a("lmmlcmIsNotDoubleClip",true);
			}
		}
		
	}

	
	
    /**
     * Starts using the gun on right-click; flag marks a gun that can't fire now, being empty or
     * with more than 1 tick of cooldown left.
     */
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
    	ItemStack itemStackIn = playerIn.func_184586_b(hand);
    	Helper.GetFunnyMessage(playerIn);
    	NBTTagCompound nbt = itemStackIn.func_77978_p();
    	Entity PotentialMaid = playerIn;
    	int FireRate = nbt.func_74762_e("FireRate");
    	boolean IsReloading = nbt.func_74767_n("lmmlcmIsReloading");
    	
    	boolean flag = itemStackIn.func_77952_i() == itemStackIn.func_77958_k() || FireRate > 1;


        // Forge's arrow-nock event may supply the result; a non-null one is returned as is.
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemStackIn, worldIn, playerIn, hand, flag);
        if (ret != null) return ret;
        
        // When GunGlobalCondition holds the gun is not used: PASS if it can't fire, FAIL
        // otherwise.
        if(Helper.GunGlobalCondition(playerIn, flag, itemStackIn)){
        		 return flag ? new ActionResult(EnumActionResult.PASS, itemStackIn) : new ActionResult(EnumActionResult.FAIL, itemStackIn);
        	 }else{
        		 	playerIn.func_184598_c(hand);
        		 	// Starting to use the gun interrupts a grenade reload; loading resumes only
        		 	// when shouldReloadG holds again.
        		 	if(IsReloading)
        		 	{
        		 		nbt.func_82580_o("lmmlcmIsReloading");
        		 	}
        		 	return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
        	 }
    }

    /**
     * On crafting the launcher starts with 3 grenades, whatever grenadeClipSize is, and a craft
     * sound plays.
     */
    @Override
    public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn)
    {
         Helper.checkTags(stack);
         NBTTagCompound nbt = stack.func_77978_p();
         nbt.func_74768_a("lmmlcmGrenadeRounds", 3 );
         
         worldIn.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, ModSounds.MaoneGun_craft, SoundCategory.PLAYERS, 1.0f, 1.0f);
         
         
    }
    
    /**
     * Launches one grenade and spends it. The pitch comes from the user (the maid owner when
     * Helper.TheOGMaid finds one) or from AutoAim toward the maid's target, then is raised to lob
     * the grenade. Afterwards the cooldown is set to grenadeRecoilTM and an upward recoil kick is
     * applied and recorded.
     */
    public void FireGrenade(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
    	par2World.func_184148_a(null, par3EntityPlayer.field_70165_t, par3EntityPlayer.field_70163_u, par3EntityPlayer.field_70161_v, ModSounds.MaoneGun_grenade, SoundCategory.NEUTRAL, 1.0f, 1.0f);
    	
    		float playaPitch = par3EntityPlayer.field_70125_A;
    		float pluspower = grenadeDGM;
    		
    		if(EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack) > 0)
    		{
    			// Each level adds a quarter of the base damage. As pluspower starts at grenadeDGM
    			// and the entity receives grenadeDGM + pluspower, base 6 at level 2 gives
    			// pluspower 6 + 2 * 1.5 = 9 and grenade damage 15.
    			pluspower+=EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack)*(0.25f*grenadeDGM);
    		}
    		
    		
    		boolean Flame = false;
    		
    		if(EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, par1ItemStack) > 0)
			{
    			Flame = true;
			}
    		
    		EntityLivingBase target = null;
    		EntityLivingBase User = par3EntityPlayer;
    		// For a maid the pitch is read from the maid owner rather than the player proxy.
    		if(Helper.TheOGMaid(par3EntityPlayer) != null)
    		{
    		User = Helper.TheOGMaid(par3EntityPlayer);
    		
    		playaPitch = User.field_70125_A; 
    		
    		if(User instanceof EntityLiving)
	    		{
	    			EntityLiving Maid = (EntityLiving)User;
	    			target = Maid.func_70638_az();
	    		}
    		}
    		
    		if(target != null)
    		{
    			float[] ROT = Helper.AutoAim(100.0f, User, target);
    			playaPitch = ROT[0];
    		}
    		
    		//changes pitch depending on distance 
    		
    		float percents = 1;
    		

    		// Negative pitch looks up. From -70 to -90 the raise fades: for a player, -80 gives
    		// (-80 + 90) / 20 = 0.5, so -3.75 degrees is added, and straight up gives 0. A maid
    		// scales by target distance over 10 blocks instead, 5 blocks giving 0.5. Above -70 the
    		// full -7.5 applies.
    		if(playaPitch < -70)
    		{
	    		if(!Helper.IsEntityMaid(par3EntityPlayer))
	    		{
	    			
	    			percents = (playaPitch - -90)/20;
	    			//compare current angle to the horizontal angle where it should fire point blank, limit is +20 degrees
	    		}else if(target != null){
	    			percents = User.func_70032_d(target) < 10 ? User.func_70032_d(target)/10.0f : 1.0f;
	    			//percents are set so  that it is a fixed range from 0 to 10 blocks
	    			//at 0 blocks the -7.5 degree modifier drops to 0 degrees
	    		}
    		}
    		
    		playaPitch +=-7.5f * percents;
    		
    		
    		
    		if(Helper.IsEntityMaid(par3EntityPlayer))
    		{
    					// Maids get a further 1.35 degree raise.
    					playaPitch+= -1.35d;
    		}
    		   // The entity is built before the remaining pitch changes, which reach it only
    		   // through setAim below.
    		   EntityProjectileBase grenade = new EntityGrenadeAmmo(par2World, par3EntityPlayer, grenadeDGM + pluspower,grenadeExlosionRadius,grenadeSpeed,grenadeUnprecision,Flame);
    		
    		PlayFireSound(par1ItemStack, par2World, par3EntityPlayer);
    		
    		 Helper.checkTags(par1ItemStack);
 			 NBTTagCompound nbt = par1ItemStack.func_77978_p();
 			 
 			 nbt.func_74757_a("Cocking",false);
 			 nbt.func_74757_a("Recoiled",false);

 			 // The grenade cooldown replaces whatever FireRate held; the tick loop counts it down.
 			 nbt.func_74768_a("FireRate", grenadeRecoilTM);
    		
    		int Grenades = nbt.func_74762_e("lmmlcmGrenadeRounds");
    		
    		 par3EntityPlayer.func_71029_a(StatList.func_188057_b(this));
    		
    		Grenades = Grenades - 1;
    		nbt.func_74768_a("lmmlcmGrenadeRounds", Grenades);
    		
    		
    		// Entities whose string form starts with that class-name prefix get one more degree of
    		// raise.
    		if((par3EntityPlayer + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['"))
    		{
    			playaPitch+= -1f;
    		}
    		
    		grenade.setAim(par3EntityPlayer, playaPitch, par3EntityPlayer.field_70177_z, 0.0F, grenadeSpeed, grenadeUnprecision,true);



    		// Only the server spawns the entity; the count and recoil changes around it still run
    		// on both sides.
    		if (!par2World.field_72995_K)
    		{
    			par2World.func_72838_d(grenade);
    		}
    		
    		
    		// nextFloat() is in [0, 1), so the kick is between 0 and -3 times grenadeRecoil
    		// degrees, upward; the running total is stored in the entity's lmmlcmRecoverEffect
    		// value.
    		float recoil = field_77697_d.nextFloat() * -3.0F * grenadeRecoil;
    		par3EntityPlayer.field_70125_A+=recoil;
    		
    		float RecoverRotation = par3EntityPlayer.getEntityData().func_74760_g("lmmlcmRecoverEffect");
    		
    		par3EntityPlayer.getEntityData().func_74776_a("lmmlcmRecoverEffect", RecoverRotation + recoil);
    		
    }
    
    
    
    
    
    /**
     * Fires up to pellet projectiles through ProceedShooting, spending 1 or 2 durability for each,
     * then kicks the view up the same way FireGrenade does.
     */
    @Override
    public void FireBullet(ItemStack par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
    	PlayFireSound(par1ItemStack, par2World, par3EntityPlayer);
    	Helper.checkTags(par1ItemStack);
		NBTTagCompound nbt = par1ItemStack.func_77978_p();
		 nbt.func_74757_a("Cocking",false);
		 nbt.func_74757_a("Recoiled",false);
		 // Players get a one-tick cooldown, maids the weapon's recoiltime; firing needs FireRate
		 // below 1.
		 int Playerfire = Helper.IsEntityMaid(par3EntityPlayer) ? recoiltime : 1;
		 
		 nbt.func_74768_a("FireRate", Playerfire);
		 par3EntityPlayer.func_71029_a(StatList.func_188057_b(this));
		 
		 
		 float pluspower = powor;
 		// Each level adds a quarter of powor, e.g. powor 8 at level 3 gives 14; the same
 		// enchantment also turns on penetration below.
 		if(EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack) > 0)
 		{
 			pluspower+=EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack)*(0.25f*powor);
 		}
 		
    	int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, par1ItemStack);
    	
    	int bulletfired = pellet;
    	
    	// Never fires more pellets than durability left: pellet 8 with 3 left fires 3.
    	if(pellet > par1ItemStack.func_77958_k() - par1ItemStack.func_77952_i())
    	{
    		bulletfired = par1ItemStack.func_77958_k() - par1ItemStack.func_77952_i();
    	}
    	
    	EntityLivingBase OGMAID = par3EntityPlayer;
		
		if(OGMAID instanceof EntityLiving)
		{
	         OGMAID = Helper.TheOGMaid(par3EntityPlayer);
		}
		
  		boolean penetration = false;
  		
  		if(EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, par1ItemStack) > 0)
		{
  			penetration = true;
		}
  		
  		boolean DoubleClip = nbt.func_74767_n("lmmlcmIsNotDoubleClip");
  		
  		
    	for(int i = 0; i < bulletfired; i++)
    	{
    		ProceedShooting(OGMAID, par2World, pluspower, k, penetration,false);
    		// DoubleClip holds lmmlcmIsNotDoubleClip, so single-clip mode costs 2 per pellet.
    		int damage = DoubleClip ? 2 : 1;
    		par1ItemStack.func_77972_a(damage,par3EntityPlayer);
    	}

		float recoil = field_77697_d.nextFloat() * -3.0F * this.recoil;
		par3EntityPlayer.field_70125_A+=recoil;
		
		
		
		float RecoverRotation = par3EntityPlayer.getEntityData().func_74760_g("lmmlcmRecoverEffect");
		
		par3EntityPlayer.getEntityData().func_74776_a("lmmlcmRecoverEffect", RecoverRotation + recoil);
    		
    }

   
    /**
     * In the main hand the item adds attackDamage to attack damage and -2.4 to attack speed, both
     * additive (operation 0); other slots get only the parent's modifiers.
     */
    @Override
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
    {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);

        if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
        {
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double)this.attackDamage, 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4000000953674316D, 0));
        }

        return multimap;
    }
    
    /**
     * Searches the off hand, then the main hand, then each inventory slot for a stack that
     * func_185058_h_ accepts; returns null when none matches.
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

	/**
	 * Registers the inventory model for metadata 0 through the proxy.
	 */
	@Override
	public void registerModels() {
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
	
	
}
