/*
 * Defines an explosive-firing gun item whose stack damage counts spent rounds: damage equal to max
 * damage means empty, each shot adds one and each reload step removes one. Right-click starts
 * using the item, and releasing it fires a rocket, a homing missile or a grenade, chosen by which
 * registered item the stack is, then sets a per-stack fire-rate countdown. The per-tick update
 * counts that cooldown down, restores the recoil flag, and drives a reload timer that restores one
 * round each time it reaches the gun's reload ticks, spending the ammunition item from the
 * inventory. Swinging can fire a second one-handed gun held in the off hand. State shared between
 * these steps lives in the stack's NBT (FireRate, RloadTime, Recoiled and the reloading flag),
 * with the current reload tick also copied onto the item object.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityGrenadeAmmo;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityMissile;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityProjectileBase;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityRocket;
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
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SpecialGun extends GunBase implements IHasModel
{   
	/**
	 * Melee damage added by the main-hand attribute modifier; projectile power comes from powor
	 * instead.
	 */
	private float attackDamage;
	
	public static String ads;
	
    /**
     * Blast radius passed unchanged to every projectile FireBullet creates.
     */
    public float ExplosionRadius;


	public SpecialGun(String name, 
			int power, 
			float bulletSpeed, 
			float bulletSpread, 
			float recoilAmount, 
			int reloadTicks, 
			float damage, 
			float zoom, 
			int fireRateTime, 
			boolean isTwoHanded, 
			Item ammo, 
			float blastRadius) 
	{
		
		// One gun per stack, since the stack's damage and NBT hold the state of a single weapon.
		field_77777_bU = 1;
		
		attackDamage = damage;
		
		powor = power;
		speed = bulletSpeed;
		bure = bulletSpread;
		recoil = recoilAmount;
		
		// Aim-down-sights values are derived here: spread is divided by 5 and recoil by 2, so a
		// spread of 5 and recoil of 3 become 1.0 and 1.5.
		bureads = bulletSpread / 5;
		recoilads = recoilAmount / 2;
		
		reloadtime = reloadTicks;
		
		scopezoom = zoom;
		
		// The fire-rate argument is stored as recoiltime, which FireBullet copies into the
		// FireRate countdown after each shot.
		recoiltime = fireRateTime;
		
		TwoHanded = isTwoHanded;
		
		Ammunition = ammo;
		
		ExplosionRadius = blastRadius;
		
		func_77655_b(name);
        setRegistryName(name);
		this.func_77637_a(CreativeTabs.field_78037_j);
		
		ModItems.ITEMS.add(this);
	
		
        // Client model property that is 1.0 when the magazine is empty (damage has reached max
        // damage) and 0.0 otherwise, for model overrides to select on.
        this.func_185043_a(new ResourceLocation("empty"), new IItemPropertyGetter()
        {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
                float empty = 0.0F;

                if (stack.func_77952_i() == stack.func_77958_k())
                    empty = 1.0F;
                else
                    empty = 0.0F;

                return empty;
            }
        });
	}
    
 
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flag)
    {
        // The shown power adds the raw enchantment level, whereas FireBullet adds a quarter of
        // base power per level; with base 8 and level 2 the tooltip shows 10 while shots use 12.
        String powor = String.valueOf(this.powor + EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack));
        String speed = String.valueOf(roundThis((double)this.speed));
        String bure = String.valueOf(roundThis((double)this.bure));
        String recoil = String.valueOf(roundThis((double)this.recoil));

        // Ticks divided by 20 give seconds, so reload ticks of 40 appear as 2 seconds after
        // roundThis.
        String retime = String.valueOf(roundThis((double)this.reloadtime / 20) + " Sec");
        String fr = String.valueOf(roundThis((double)this.recoiltime / 20) + " Sec");

        // Rounds left are max damage minus damage; with max 6 and damage 2 this shows 4.
        String nokori = String.valueOf(stack.func_77958_k() - stack.func_77952_i());

        tooltip.add(TextFormatting.RED     + "RemainingBullet " + nokori);
        tooltip.add(TextFormatting.WHITE   + "FireDamege +" + powor);
        tooltip.add(TextFormatting.WHITE   + "BlletSpeed +" + speed);
        tooltip.add(TextFormatting.WHITE   + "BlletSpread +" + bure);
        tooltip.add(TextFormatting.WHITE   + "Recoil +" + recoil);
        tooltip.add(TextFormatting.YELLOW  + "ReloadTime +" + retime);
        tooltip.add(TextFormatting.YELLOW  + "FireRate +" + fr);

        // The zoom line appears only for guns that zoom, a factor of 1.0 meaning none.
        if (this.scopezoom != 1.0F)
        { 
            String scopezoom = String.valueOf(this.scopezoom);
            tooltip.add(TextFormatting.WHITE + "ScopeZoom x" + scopezoom);
        }
      
      
        super.func_77624_a(stack, worldIn, tooltip, flag);
    }
  
	//アイテム毎に更新処理
	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean flag)
    {
        EntityPlayer entityplayer = (EntityPlayer)entity;

        // Gives the stack a tag compound before the NBT reads below, which do not check for one.
        Helper.checkTags(itemstack);

        // flag is the selected-slot argument, so a gun counts as in hand only if it is selected
        // and is the main- or off-hand stack.
        boolean IsInHand = (itemstack == entityplayer.func_184614_ca() || itemstack == entityplayer.func_184592_cb()) && flag;

        NBTTagCompound nbt = itemstack.func_77978_p();

        boolean recoiled = nbt.func_74767_n("Recoiled");
        int recoiledtime = nbt.func_74762_e("RecoiledTime");
        boolean IsReloading = nbt.func_74767_n("lmmlcmIsReloading");


        //メイドが敵と戦っているかを確認
        boolean IsMaidEnemyFar = false;
        // Maid holders auto-reload a partly spent gun when their attack target is more than 14
        // blocks away or they have no target at all.
        if (Helper.TheOGMaid(entity) instanceof EntityLiving)
        {
            EntityLivingBase Maid = Helper.TheOGMaid(entity);
            EntityLivingBase Enemy = ((EntityLiving)Maid).func_70638_az();

            if (Enemy != null)
            {
                if (Maid.func_70032_d(Enemy) > 14)
                    IsMaidEnemyFar = true;
            }
            else
            {
                IsMaidEnemyFar = true;
            }
        }
        
     
        // Each shot clears Recoiled and RecoiledTime sits at 0, so the increment makes it 1 and
        // the flag comes back on the very next update.
        if (!recoiled)
        {
            recoiledtime++;
            nbt.func_74768_a("RecoiledTime", recoiledtime);

            if (recoiledtime > 0)
            {
                nbt.func_74768_a("RecoiledTime", 0);
                nbt.func_74757_a("Recoiled", true);
            }
        }


        //連射速度
        int fr = nbt.func_74762_e("FireRate");
     
        // Counts the cooldown set by FireBullet down to 0; shots and reloads wait while it is at
        // least 1, so a fire rate of 10 allows the next shot after 10 updates.
        if (fr > 0)
        {
            fr--;
            nbt.func_74768_a("FireRate", fr);
        }



        GunBase gun = (GunBase)itemstack.func_77973_b();
     
        // A reload runs when the gun is empty, a reload is already under way, or a maid holds a
        // partly spent gun with no close enemy; it also waits for the cooldown and for the player
        // to stop using this stack.
        if (entity != null && entity instanceof EntityPlayer && (itemstack.func_77952_i() == itemstack.func_77958_k() || IsReloading || (Helper.IsEntityMaid(entityplayer) && itemstack.func_77952_i() > 0 && IsMaidEnemyFar)) && fr < 1 && entityplayer.func_184607_cu() != itemstack)
        {
     
            if (CanReload(itemstack, entityplayer))
            {
                if (IsInHand)
                {
                    nbt.func_74757_a("lmmlcmIsReloading", true);

                    int reloadti = nbt.func_74762_e("RloadTime");
                    
                    // The reloading hook runs once at the start of each round's timer, when the
                    // counter is 0.
                    if (reloadti == 0)
                    {
                        reloading(itemstack, entityplayer.field_70170_p, entityplayer);
                    }
                    
                    // retime lives on the item object, not the stack, so every stack of this gun
                    // shares the shown progress.
                    gun.retime = reloadti;
                  
                    reloadti++;

                    // Each round takes reloadtime updates: with 20, the counter runs 0 to 19 and
                    // the step to 20 loads one round and restarts at 0; the reloading flag keeps
                    // this repeating until the gun is full or ammo runs out.
                    if (reloadti == gun.reloadtime)
                    {
                        reloadti = 0;
                        gun.retime = 0;
                        nbt.func_74768_a("RloadTime", 0);
                        getReload(itemstack, world, entityplayer);
                    }
                    else
                    {
                        nbt.func_74768_a("RloadTime", reloadti);
                    }
       

                }
                else
                {
                    // A gun that is not the selected hand stack hands its reload to
                    // reloadSecondHead with the same stack state.
                    reloadSecondHead(entityplayer, nbt, itemstack, gun, world, flag);
                }
            }
            else if (IsReloading)
            {
                // With no reload possible, the leftover reloading flag is dropped so the gun stops
                // trying.
                nbt.func_82580_o("lmmlcmIsReloading");
            }
        }


        super.func_77663_a(itemstack, world, entity, slot, flag);
    }
  
    public byte getCycleCount(ItemStack pItemstack)
    {
        return 1;
    }
  
    //装填処理
	@Override
	public void getReload(ItemStack stack, World world, EntityPlayer player)
    {
        boolean linfinity = EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;

        ItemStack item = ammunitionID(player, stack);
        NBTTagCompound nbt = stack.func_77978_p();
        boolean IsReloading = nbt.func_74767_n("lmmlcmIsReloading");
     

        // Nothing loads unless the inventory holds the ammunition item, so a reload without ammo
        // leaves damage unchanged.
        if (player.field_71071_by.func_70431_c(new ItemStack(this.Ammunition)))
        {
            setDamage(stack, stack.func_77952_i() - 1);      

            // Damage 0 means a full magazine, which ends the repeating reload.
            if (IsReloading && stack.func_77952_i() <= 0)
            {
                nbt.func_82580_o("lmmlcmIsReloading");
            }

            if (!linfinity && !player.field_71075_bZ.field_75098_d)
            {
                item.func_190918_g(1);

                InventoryPlayer playerInv = player.field_71071_by;

                if (item.func_190926_b())
                {
                    // Removes the emptied ammo stack from the inventory.
                    playerInv.func_184437_d(item);
                }
            
            }

        }
    }
  
    //射撃処理
	@Override
	public void func_77615_a(ItemStack stack, World world, EntityLivingBase shooter, int timeLeft)
    {
        if (shooter instanceof EntityPlayer)
        {
            Helper.checkTags(stack);

            EntityPlayer entityplayer = (EntityPlayer)shooter;
            NBTTagCompound nbt = stack.func_77978_p();
       
            int fr = nbt.func_74762_e("FireRate");

            if (stack.func_77952_i() != stack.func_77958_k() && fr < 1)
            {
                FireBullet(stack, world, (EntityPlayer)shooter);
            }
        }
    }
   
    @Override
    public boolean checkTags(ItemStack pitemstack)
    {
        if (pitemstack.func_77942_o())
            return true;

        NBTTagCompound ltags = new NBTTagCompound();
        
        
        pitemstack.func_77982_d(ltags);
     
        return false;
    }
  
    //スイング時の副手射撃処理
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
	{
        if (!(entity instanceof EntityPlayer)) return false;
        EntityPlayer playerIn = (EntityPlayer)entity;
        ItemStack iitem = playerIn.func_184592_cb();
     
        boolean flag = !((GunBase)stack.func_77973_b()).IsTwoHanded();
       
        Helper.checkTags(stack);
        Helper.checkTags(iitem);

        NBTTagCompound nbt = stack.func_77978_p();
        iitem.func_77978_p();

        // Zeroing RloadTime restarts the timer for the round being loaded, so a swing delays a
        // reload.
        nbt.func_74768_a("RloadTime", 0);
       
        //二丁流を使うかの条件
        if (iitem.func_77973_b() instanceof GunBase)
        {
            int fr = iitem.func_77978_p().func_74762_e("FireRate");


            // The off-hand gun fires only if it has a round, its cooldown is over, it is
            // one-handed, and the main gun is one-handed too.
            if (iitem.func_77952_i() != iitem.func_77958_k() && (flag || !((GunBase)entity.func_184614_ca().func_77973_b()).IsTwoHanded()) && !((GunBase)iitem.func_77973_b()).IsTwoHanded() && fr < 1)
            {
                ((GunBase)iitem.func_77973_b()).FireBullet(iitem, entity.field_70170_p, playerIn);
                return false;
            }
       
            

            return true;
        }

        return true;
    }

    
    //右クリック処理
    @Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {
        ItemStack itemStackIn = playerIn.func_184586_b(hand);
        Helper.GetFunnyMessage(playerIn);
        NBTTagCompound nbt = itemStackIn.func_77978_p();
        Entity PotentialMaid = playerIn;

        int FireRate = nbt.func_74762_e("FireRate");
        boolean IsReloading = nbt.func_74767_n("lmmlcmIsReloading");

        // flag marks a gun that cannot fire now: empty, or with a cooldown above 1; a counter of
        // exactly 1 does not block here, though the release check still does.
        boolean flag = itemStackIn.func_77952_i() == itemStackIn.func_77958_k() || FireRate > 1;
        boolean AllowMaidShooting = MaidShouldShoot(PotentialMaid, IsReloading, itemStackIn);

        // Forge's arrow-nock event may supply the whole result; any non-null answer is returned as
        // it is.
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemStackIn, worldIn, playerIn, hand, flag);
    
        if (ret != null)
        {
            return ret;
        }
        if (!Helper.GunGlobalCondition(playerIn, flag, itemStackIn) && AllowMaidShooting)
        {
            playerIn.func_184598_c(hand);

            // Starting a use cancels a reload in progress by removing the reloading flag.
            if (IsReloading)
            {
                nbt.func_82580_o("lmmlcmIsReloading");
            }

            return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, itemStackIn);
        }
        else
        {
            // A blocked gun passes the click on; otherwise the global condition or the maid check
            // refused it and the click fails.
            return flag ? new ActionResult<ItemStack>(EnumActionResult.PASS, itemStackIn) : new ActionResult<ItemStack>(EnumActionResult.FAIL, itemStackIn);
        }
    }
	
    //射撃イベント
	@Override
	public void FireBullet(ItemStack stack, World world, EntityPlayer player)
    {
        float playaPitch = player.field_70125_A;
        float pluspower = this.powor;
     
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack) > 0)
        {
            // Each level adds a quarter of base power: base 8 at level 2 gives 8 + 2 × 2 = 12.
            pluspower += (float)EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack) * (0.25F * this.powor);
        }
     
        boolean Flame = false;
     
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0)
            Flame = true;
      
     
        EntityProjectileBase bullet = null;
      
     
        if (stack.func_77973_b() == ModItems.ROCKETLAUNCHER)
        {
            bullet = new EntityRocket(world, player, pluspower, this.ExplosionRadius, this.speed, this.bure, Flame);
        }
        else if (stack.func_77973_b() == ModItems.BAZOOKA)
        {
            // The missile's target is the maid's attack target if there is one, otherwise a living
            // entity found by a 100-block look trace from the user; it may stay null.
            EntityLivingBase target = null;
            EntityLivingBase User = player;

            if (Helper.TheOGMaid(player) != null)
            {
                User = Helper.TheOGMaid(player);

                if (User instanceof EntityLiving)
                    target = ((EntityLiving)User).func_70638_az();
            }
       
            if (target == null)
            {
                RayTraceResult hitscan = Helper.getMouseOverExtended(100.0F, User, User, 0.0D, true, null, false);

                if (hitscan != null && hitscan.field_72308_g instanceof EntityLivingBase)
                    target = (EntityLivingBase)hitscan.field_72308_g;
            }

            EntityMissile Projectile = new EntityMissile(world, player, pluspower, this.ExplosionRadius, this.speed, this.bure, Flame);
            Projectile.SetTarget(target);
            bullet = Projectile;
        }
        else if (stack.func_77973_b() == ModItems.GRENADE_LAUNCHER)
        {
            EntityLivingBase target = null;
            EntityLivingBase User = player;

            if (Helper.TheOGMaid(player) != null)
            {
                User = Helper.TheOGMaid(player);

                if (User instanceof EntityLiving)
                    target = ((EntityLiving)User).func_70638_az();
            }

            // A maid with a target aims by the auto-aim pitch rather than the player's look.
            if (target != null)
                playaPitch = Helper.AutoAim(100.0F, User, target)[0];

            float percents = 1.0F;

            // Pitch is negative when looking up. Above -70 degrees the full 7.5-degree lift
            // applies; steeper than that a player's lift shrinks linearly, so -80 gives (-80 + 90)
            // / 20 = 0.5 and a lift of 3.75. For a maid with a target the second assignment
            // replaces the distance ratio, giving a negative value when the maid is lower than its
            // target and 0 otherwise.
            if (playaPitch < -70.0F)
            {
                if (!Helper.IsEntityMaid(player))
                {
                    percents = (playaPitch - -90.0F) / 20.0F;
                }
                else if (target != null)
                {
                    percents = User.func_70032_d(target) < 10.0F ? User.func_70032_d(target) / 10.0F : 1.0F;
                    percents = User.field_70163_u < target.field_70163_u ? (float)(User.field_70163_u - target.field_70163_u) * 0.5F : 0.0F;
                }
            }

            // Only the upper bound is clamped, so a negative percents lowers the aim instead of
            // raising it.
            percents = percents > 1.0F ? 1.0F : percents;
            playaPitch += -7.5F * percents;

            if (Helper.IsEntityMaid(player))
                playaPitch = (float)((double)playaPitch - 1.35D);

            bullet = new EntityGrenadeAmmo(world, player, pluspower, this.ExplosionRadius, this.speed, this.bure, Flame);
        }

        if (bullet != null)
        {
            this.PlayFireSound(stack, world, player);

            Helper.checkTags(stack);
       
            NBTTagCompound nbt = stack.func_77978_p();
            nbt.func_74757_a("Cocking", false);
            nbt.func_74757_a("Recoiled", false);
            // Starts the cooldown that the update tick counts down.
            nbt.func_74768_a("FireRate", this.recoiltime);
     
     
            player.func_71029_a(StatList.func_188057_b(this));
        
            // One point of damage is one spent round.
            stack.func_77972_a(1, player);
     
            if (Helper.IsEntityMaid(player))
            {
                playaPitch += -1.0F;
            }

            bullet.setAim(player, playaPitch, player.field_70177_z, 0.0F, this.speed, this.bure, true);
        
            // Only the server spawns the projectile; the client still runs the aim and recoil
            // steps.
            if (!world.field_72995_K)
            {
                world.func_72838_d(bullet);
            }

            if (!Helper.IsEntityMaid(player))
            {
                // nextFloat is in [0, 1), so the kick is up to 3 × recoil degrees upward; recoil 2
                // gives up to 6 degrees. Each kick is also added to a running total under
                // lmmlcmRecoverEffect in the player's entity data.
                float recoil = field_77697_d.nextFloat() * -3.0F * this.recoil;
                player.field_70125_A += recoil;
                float RecoverRotation = player.getEntityData().func_74760_g("lmmlcmRecoverEffect");
                player.getEntityData().func_74776_a("lmmlcmRecoverEffect", RecoverRotation + recoil);
            }
        }
    }
   
   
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
     * Searches the off hand, then the main hand, then each inventory slot in order for a stack
     * that func_185058_h_ accepts, returning the first match and null when none matches.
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
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
