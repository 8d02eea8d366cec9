/*
 * Defines a gun item that fires one shot per trigger release and tracks ammo through item damage:
 * each shot adds one damage, and a stack whose damage equals its maximum is empty. Per-stack state
 * lives in the stack's NBT tag, where FireRate counts down ticks between shots, RloadTime counts
 * reload progress, and firing clears the Recoiled and Cocking flags. A right-click starts using
 * the item, releasing it fires through FireBullet, and a swing can fire a one-handed gun held in
 * the off hand. The per-tick update runs the cooldown and the automatic reload of an empty
 * main-hand gun.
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

public class SingleFireGun extends GunBase implements IHasModel
{
	
    //This is your attack damage.
    private float attackDamage;
    /**
     * Static, so any value is shared by every instance of this class; it starts as null.
     */
    public static String ads = null;

    /**
     * Copies the stats into the GunBase fields and derives the aiming variants: bureads is a fifth
     * of BURE and recoilads is half of RECOIL, so BURE 2.0 and RECOIL 1.0 give 0.4 and 0.5. The
     * item is then named, registered under that same name, placed in a creative tab and queued in
     * ModItems.ITEMS for model registration.
     */
    public SingleFireGun(String name, int POWOR, float SPEED, float BURE, float RECOIL, int RELOAD, float DAMEGE, float SCOPEZOOM, int RECOILTIME, boolean isTwoHanded, Item BULLET)
    {
		//Sets Max stack size for item
        this.field_77777_bU = 1;
        this.attackDamage = DAMEGE;
        this.powor = POWOR;
        this.speed = SPEED;
        this.bure = BURE;
        this.recoil = RECOIL;
        //ADSBURE
        this.bureads = BURE/5.0F;
        this.recoilads = RECOIL/2.0F;
        this.reloadtime = RELOAD;
        this.scopezoom = SCOPEZOOM;
        this.recoiltime = RECOILTIME;
        this.TwoHanded = isTwoHanded;
        this.Ammunition = BULLET;

        this.func_77655_b(name);
        this.setRegistryName(name);

        this.func_77637_a(CreativeTabs.field_78037_j);

        //Adds item to the list of items to get Models
        ModItems.ITEMS.add(this);
    }
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flag) {
        // Adds one per enchantment level to the damage shown here, while FireBullet adds a quarter
        // of powor per level, so powor 8 at level 2 shows 10 but fires at 12.
        String powor = String.valueOf(this.powor+EnchantmentHelper.func_77506_a(
                Enchantments.field_185309_u, stack));
        String speed = String.valueOf(roundThis(this.speed));
        String bure = String.valueOf(roundThis(this.bure));
        String recoil = String.valueOf(roundThis(this.recoil));
        // Tick counts are divided by 20 to give seconds, so a reloadtime of 30 becomes 1.5 before
        // roundThis, and then " Sec" is appended.
        String retime = String.valueOf(roundThis((double)this.reloadtime/20)+" Sec");
        String fr = String.valueOf(roundThis((double)this.recoiltime/20)+" Sec");
        // Bullets left are the maximum damage minus the current damage, because each shot adds one
        // damage.
        String nokori = String.valueOf(stack.func_77958_k()-stack.func_77952_i());
        tooltip.add(TextFormatting.RED+"RemainingBullet "+nokori);
        tooltip.add(TextFormatting.WHITE+"FireDamege +"+powor);
        tooltip.add(TextFormatting.WHITE+"BlletSpeed +"+speed);

        tooltip.add(TextFormatting.WHITE+"BlletSpread +"+bure);
        tooltip.add(TextFormatting.WHITE+"Recoil +"+recoil);
        tooltip.add(TextFormatting.YELLOW+"ReloadTime +"+retime);
        tooltip.add(TextFormatting.YELLOW+"FireRate +"+fr);
        // Zoom is listed only when it differs from 1.0.
        if(this.scopezoom != 1.0F){
            String scopezoom = String.valueOf(this.scopezoom);
            tooltip.add(TextFormatting.WHITE+"ScopeZoom x"+scopezoom);
        }
        super.func_77624_a(stack,worldIn,tooltip,flag);
    }

    @Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int i, boolean isSelected){
        EntityPlayer entityplayer = (EntityPlayer)entity;
        Helper.checkTags(itemstack);
        boolean creative = entityplayer.field_71075_bZ.field_75098_d||EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, itemstack) > 0;
        itemstack.func_77973_b();
		NBTTagCompound nbt = itemstack.func_77978_p();
		
		//Recoil empty check
		boolean recoiled = nbt.func_74767_n("Recoiled");
		int recoiledtime = nbt.func_74762_e("RecoiledTime");
		// Starting from 0, the counter reaches 1 on the first tick after a shot, which is above 0,
		// so the Recoiled flag that firing cleared is set again on the very next tick and the
		// counter goes back to 0.
		if(!recoiled){
			recoiledtime++;
			nbt.func_74768_a("RecoiledTime", recoiledtime);
			if(recoiledtime  > 0){
				nbt.func_74768_a("RecoiledTime", 0);
				nbt.func_74757_a("Recoiled", true);
			}
		}
		//FireRateCount
		int fr = nbt.func_74762_e("FireRate");
		if(fr > 0){
		    fr--;
			nbt.func_74768_a("FireRate", fr);
		}
		
		GunBase gun = (GunBase)itemstack.func_77973_b();
		// Reloading runs only on an empty gun, and only once CanReload allows it and the cooldown
		// has run out.
		if(itemstack.func_77952_i() == itemstack.func_77958_k()){
			if(CanReload(itemstack, entityplayer)){
				if(fr < 1 ){
					if(entity != null && entity instanceof EntityPlayer){
						// Only the selected main-hand stack counts its own reload; every other
						// case goes to reloadSecondHead.
						if (itemstack == entityplayer.func_184614_ca() && isSelected) {
						int reloadti = nbt.func_74762_e("RloadTime");
						// reloading is called once, while the counter is still 0, and getReload is
						// called when the counter reaches reloadtime, so with reloadtime 40 the
						// reload finishes 40 ticks after it starts. If reloadtime is 0 or less,
						// the counter passes it and never matches.
						if(reloadti == 0){
							reloading(itemstack,entityplayer.field_70170_p,entityplayer);
						}
						// retime is stored on the Item object, which every stack of this item
						// shares, not in the stack's NBT.
						gun.retime = reloadti;
						reloadti++;
						if(reloadti == gun.reloadtime){
							reloadti=0;
							gun.retime = 0;
							nbt.func_74768_a("RloadTime", 0);
							getReload(itemstack,world,entityplayer);
						}else{
							nbt.func_74768_a("RloadTime", reloadti);
						}
					}else{
						//SecondHand
						reloadSecondHead(entityplayer,nbt,itemstack,gun,world,isSelected);
					}
				}
				}
			}
		}
		super.func_77663_a(itemstack, world, entity, i, isSelected);
	}
	


	@Override
	public byte getCycleCount(ItemStack stack) {
		// Returns a fixed count of 1 for every stack.
		return 1;
	}

	
	//射撃イベント
	@Override
	public void func_77615_a(ItemStack stack, World world, EntityLivingBase shooter, int count){
		// Fires on release only for players, and only when a round is left and the cooldown has
		// reached 0; firing clears Cocking and Recoiled and restarts the cooldown at recoiltime.
		if(shooter instanceof EntityPlayer){
			EntityPlayer entityplayer = (EntityPlayer)shooter;
	    	Helper.checkTags(stack);
	        boolean creative = entityplayer.field_71075_bZ.field_75098_d||EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;
			stack.func_77973_b();
	    	NBTTagCompound nbt = stack.func_77978_p();
	    	boolean Cocking = nbt.func_74767_n("Cocking");
	    	int FireRate = nbt.func_74762_e("FireRate");
	    	//弾がある
	    	if(stack.func_77952_i() != stack.func_77958_k() && FireRate <1 ){
		    	FireBullet(stack, world, (EntityPlayer)shooter);
				nbt.func_74757_a("Cocking", false);
				nbt.func_74757_a("Recoiled", false);
				nbt.func_74768_a("FireRate", recoiltime);
				entityplayer.func_71029_a(StatList.func_188057_b(this));
		    }
		}
	}
    @Override
	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack){
        if (!(entity instanceof EntityPlayer)) return super.onEntitySwing(entity, stack);
        EntityPlayer playerIn = (EntityPlayer)entity;
        boolean creative = playerIn.field_71075_bZ.field_75098_d||EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;
        stack.func_77973_b();
        ItemStack iitem = playerIn.func_184592_cb();//オフハンドアイテム
        boolean flag = !((GunBase)stack.func_77973_b()).IsTwoHanded();
        NBTTagCompound nbt = stack.func_77978_p();
        NBTTagCompound nbtoff = iitem.func_77978_p();
        // Any swing made with this gun restarts the main-hand reload count from 0.
        nbt.func_74768_a("RloadTime", 0);
        if(iitem.func_77973_b() instanceof GunBase){
            int FireRate = nbtoff.func_74762_e("FireRate");
            // The off-hand gun fires only if it has a round, its cooldown is over, it is not
            // two-handed, and the main-hand gun is not two-handed either.
            if(iitem.func_77952_i() != iitem.func_77958_k()
                    &&(flag || !((GunBase)entity.func_184614_ca().func_77973_b()).IsTwoHanded())&& !((GunBase)iitem.func_77973_b()).IsTwoHanded()   && FireRate < 1){
                ((GunBase)iitem.func_77973_b()).FireBullet(iitem, entity.field_70170_p, (EntityPlayer)playerIn);
                nbtoff.func_74757_a("Cocking", false);
                nbtoff.func_74757_a("Recoiled", false);
                // The off-hand cooldown is set from this main-hand gun's recoiltime, not from the
                // off-hand gun's own.
                nbtoff.func_74768_a("FireRate", recoiltime);
                
                playerIn.func_71029_a(StatList.func_188057_b(iitem.func_77973_b()));
                // Returns false after the off-hand shot and true in every other case.
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand){
        ItemStack itemStackIn = playerIn.func_184586_b(hand);
        String Warning = Helper.GetFunnyMessage(playerIn);
        NBTTagCompound nbt = itemStackIn.func_77978_p();
        int FireRate = nbt.func_74762_e("FireRate");
        // flag is true when the gun is empty or the cooldown is above 1. It is passed to the Forge
        // nock event, and any non-null result from that event is returned unchanged.
        boolean flag = itemStackIn.func_77952_i() == itemStackIn.func_77958_k()||FireRate>1 ;
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemStackIn, worldIn, playerIn, hand, flag);
        if (ret != null) return ret;
        
        // Creative players always start using the item. Others need flag to be false, the stack
        // not to be the off-hand stack, and either cfg_ONLYMAIDS turned off or a player whose
        // string form begins with the prefix checked here; only that prefix case also calls
        // MaidAllowPreshot.
        if (playerIn.field_71075_bZ.field_75098_d || !flag && ((playerIn+"").toString().substring(0,26).contains("EntityLittleMaidAvatarMP['") || !Main.cfg_ONLYMAIDS) && itemStackIn != playerIn.func_184592_cb()){
        	if(((playerIn+"").toString().substring(0,26).contains("EntityLittleMaidAvatarMP['"))){
        		MaidAllowPreshot(playerIn, itemStackIn, nbt, FireRate);
        	}
        playerIn.func_184598_c(hand);
        return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
        }
        else if(Main.cfg_ONLYMAIDS && (!flag || playerIn.field_71075_bZ.field_75098_d)){
         	playerIn.func_146105_b(new TextComponentString(Warning), true);
        }
        // An empty or cooling gun passes, and any other refusal fails.
        return flag?new ActionResult(EnumActionResult.PASS, itemStackIn) : new ActionResult(EnumActionResult.FAIL, itemStackIn);
	}
    //弾発射
    @Override
    public void FireBullet(ItemStack stack,World world, EntityPlayer player){
        this.PlayFireSound(stack, world, (EntityPlayer)player);
        stack.func_77972_a(1, (EntityPlayer)player);
        float pluspower = this.powor;
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack) > 0){
            // Each enchantment level adds a quarter of the base powor.
            pluspower += (EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack)*(0.25F*this.powor));
        }
        int enchantLevel = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
        this.ProceedShooting((EntityPlayer)player, world, pluspower, enchantLevel);
        // nextFloat is in [0,1), so recoil lies between -3 times this.recoil and 0; with recoil 2,
        // a draw of 0.5 gives -3. The same amount is added to field_70125_A and to the running
        // total kept under lmmlcmRecoverEffect in the player's entity data.
        float recoil = (float)(this.field_77697_d.nextFloat()*-3.0F)*this.recoil;
        player.field_70125_A += recoil;
        float RecoverRotation = player.getEntityData().func_74760_g("lmmlcmRecoverEffect");
        player.getEntityData().func_74776_a("lmmlcmRecoverEffect",RecoverRotation + recoil);
    }
    @Override
	@SuppressWarnings("deprecation")
    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
    {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);
        // Only the main hand gets these modifiers: attackDamage as a flat addition (operation 0)
        // and a fixed -2.4 on the second attribute.
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
        {
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double)this.attackDamage, 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4000000953674316D, 0));
        }
        return multimap;
    }



	/**
	 * Searches the off hand, then the main hand, then each inventory slot in index order, and
	 * returns the first stack that func_185058_h_ accepts, or null if none does.
	 */
	public ItemStack func_185060_a(EntityPlayer player)
    {
        if (this.func_185058_h_(((EntityPlayer)player).func_184586_b(EnumHand.OFF_HAND)))
        {
            return ((EntityPlayer)player).func_184586_b(EnumHand.OFF_HAND);
        }
        else if (this.func_185058_h_(((EntityPlayer)player).func_184586_b(EnumHand.MAIN_HAND)))
        {
            return ((EntityPlayer)player).func_184586_b(EnumHand.MAIN_HAND);
        }
        else
        {
            for (int i = 0; i < ((EntityPlayer)player).field_71071_by.func_70302_i_(); ++i)
            {
                ItemStack itemstack = ((EntityPlayer)player).field_71071_by.func_70301_a(i);

                if (this.func_185058_h_(itemstack))
                {
                    return itemstack;
                }
            }

            return null;
        }
    }

    /**
     * Always returns false, so this gun is never reported as full-auto.
     */
    public boolean isWeaponFullAuto(ItemStack itemstack) {
        return false;
    }
    
    /**
     * Registers the inventory model for metadata 0 through the proxy.
     */
    @Override
	public void registerModels() {
        //Puts a model to the item
        Main.proxy.registerItemRenderer( this, 0, "inventory");
    }

}
