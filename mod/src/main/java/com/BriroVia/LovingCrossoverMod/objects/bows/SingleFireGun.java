/*
 * Defines a single-shot, optionally bolt-action gun item whose durability doubles as its magazine:
 * damage equal to max damage means empty, and each bullet fired adds one damage. Right-click only
 * starts the use action, and the shot is fired on release through FireBullet. FireBullet sets
 * per-stack NBT countdowns ("FireRate", "Recoiled", "lmmlcmNeedBolt"). The per-tick update method
 * winds those countdowns down, drives the multi-tick reload through "RloadTime", and clears the
 * bolt flag after BoltActionTime ticks. Left-swing fires a gun held in the off hand when the hands
 * allow it.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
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
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class SingleFireGun extends GunBase implements IHasModel {




	/**
	 * Melee damage this item adds in the main hand, used by the attribute modifier method.
	 */
	private float attackDamage;

	public static String ads;

	/**
	 * When true, every shot sets "lmmlcmNeedBolt", which blocks right-click firing until the
	 * update loop clears it.
	 */
	private boolean Bolt = true;
	/**
	 * Ticks the bolt must cycle in hand; the flag clears on the tick the counter exceeds this
	 * value.
	 */
	private int BoltActionTime;
	/******************************************************************************
	 * コンストラクタ
	 ******************************************************************************/
	public SingleFireGun(String name,int p, float s, float b,float r,int rt,float at,float cz,int rtime,
			boolean isTwoHanded,Item ammo,int amountbullets,
			boolean isBolt,int BoltAction) {

		this.field_77777_bU = 1;
		this.attackDamage = at;
		this.powor = p;
		this.speed = s;
		this.bure = b;
		this.recoil = r;
		// Derived values, for example b = 1.0 gives 0.2 and r = 2.0 gives 1.0.
		this.bureads = b/5;
		this.recoilads = r/2;
		this.reloadtime = rt;
		this.scopezoom = cz;
		this.recoiltime = rtime;
		this.TwoHanded = isTwoHanded;
		this.Ammunition = ammo;
		this.pellet = amountbullets;
		this.Bolt = isBolt;
		this.BoltActionTime =BoltAction;
		// アイテムの名前を設定
		this.func_77655_b(name);
		this.setRegistryName(name);
		// クリエイティブタグの設定
		this.func_77637_a(CreativeTabs.field_78037_j);

		// アイテム登録
		ModItems.ITEMS.add(this);

		 // Model property "empty" reads 1 while a reload is in progress (RloadTime above 0),
		 // otherwise 0.
		 func_185043_a(new ResourceLocation("empty"), new IItemPropertyGetter()
		    {
		        @SideOnly(Side.CLIENT)
		        public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
		        {	float empty=0;
		        // Tags are ensured first because the compound is dereferenced directly on the next
		        // lines.
		        Helper.checkTags(stack);
		        NBTTagCompound nbt = stack.func_77978_p();
		        if(nbt.func_74762_e("RloadTime")>0)//リロード中は1
		        {empty=1;}
		            return empty;

		        }


		    });
	}


	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flag) {
		// Shown power is the base value plus the raw level of the enchantment read here, not the
		// scaled bonus FireBullet applies.
		String powor = String.valueOf(this.powor+ EnchantmentHelper.func_77506_a(Enchantments.field_185309_u,stack));
		String speed = String.valueOf(this.roundThis(this.speed));
		String bure = String.valueOf(this.roundThis(this.bure));
		String recoil = String.valueOf(this.roundThis(this.recoil));
		// Ticks are divided by 20 to give seconds, for example a reloadtime of 40 shows "2.0 Sec".
		String retime = String.valueOf(this.roundThis(this.reloadtime/20.0)+" Sec");
		String fr = String.valueOf(this.roundThis(this.recoiltime/20.0)+" Sec");
		// Rounds left equal max damage minus current damage, for example 5 - 3 = 2.
		String nokori = String.valueOf(stack.func_77958_k()-stack.func_77952_i());

		tooltip.add(TextFormatting.RED + "Remaining Bullet "+nokori);
				tooltip.add(TextFormatting.WHITE + "Fire Damage +" + powor);
				tooltip.add(TextFormatting.WHITE + "Bullet Speed +" + speed);
				tooltip.add(TextFormatting.WHITE + "Bullet Spread +" + bure);
				tooltip.add(TextFormatting.WHITE + "Recoil +" + recoil);
				tooltip.add(TextFormatting.YELLOW + "ReloadTime +"+ retime);
				tooltip.add(TextFormatting.YELLOW + "FireRate +"+ fr);
				// The zoom line is shown only for guns whose zoom differs from 1.
				if(this.scopezoom!=1)
				{String scopezoom = String.valueOf(this.scopezoom);
					tooltip.add(TextFormatting.WHITE + "ScopeZoom x" + scopezoom);}








		super.func_77624_a(stack, worldIn, tooltip, flag);
	}




	@Override
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int i, boolean flag) {
		EntityPlayer entityplayer = (EntityPlayer) entity;
		Helper.checkTags(itemstack);
		boolean creative=(entityplayer.field_71075_bZ.field_75098_d
                || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, itemstack) > 0);


		 Item item1 = itemstack.func_77973_b();//アイテムスタック
		 // True only when this stack is the same object as a held stack and the selected flag
		 // passed in is set.
		 boolean IsInHand = ((itemstack == entityplayer.func_184614_ca()) || (itemstack == entityplayer.func_184592_cb())) && flag;//HANDに無ければfalse


		NBTTagCompound nbt = itemstack.func_77978_p();
		boolean needBolt = nbt.func_74767_n("lmmlcmNeedBolt");
		int Boltaction = nbt.func_74762_e("lmmlcmBoltAction");
		boolean recoiled = nbt.func_74767_n("Recoiled");
		int recoiledtime = nbt.func_74762_e("RecoiledTime");
		// After a shot, Recoiled is false; the counter goes 0 to 1, which is above 0, so it is
		// reset and Recoiled becomes true again on the very next tick.
		if(recoiled==false)
		{	recoiledtime=recoiledtime+1;
			nbt.func_74768_a("RecoiledTime",recoiledtime);
			if(recoiledtime>0)
			{	nbt.func_74768_a("RecoiledTime",0);
			nbt.func_74757_a("Recoiled",true);}
		}



        int fr = nbt.func_74762_e("FireRate");
        // Fire-rate cooldown counts down by one per tick and stops at 0; firing paths require it
        // below 1.
        if(fr>0)
        {fr=fr-1;
        nbt.func_74768_a("FireRate",fr);}


        GunBase gun = ((GunBase)itemstack.func_77973_b());
		if (entity != null && (entity instanceof EntityPlayer))
		{

			// Reload runs only when the magazine is empty, CanReload allows it and the fire
			// cooldown is over.
			if(itemstack.func_77952_i()==itemstack.func_77958_k()&&this.CanReload(itemstack,entityplayer)&&fr<1)//残弾数が0の時リロード可能
			{	if(IsInHand)//ハンドに存在
				{int reloadti=nbt.func_74762_e("RloadTime");//リロード状況の取得
				// Step 0 starts the reload; then the counter advances each tick, and with
				// reloadtime 40 getReload runs on the 40th tick, when the counter reaches 40, and
				// the counter is reset.
				if(reloadti==0)//リロード第一工程
				{this.reloading(itemstack,entityplayer.field_70170_p,entityplayer);}
				// retime is stored on the shared item instance, not the stack, so it reflects
				// whichever stack last ticked here.
				gun.retime=reloadti;
				reloadti=reloadti+1;
				if(reloadti==gun.reloadtime)//リロード最終工程
				{reloadti=0;gun.retime=0;
				nbt.func_74768_a("RloadTime",0);
				this.getReload(itemstack,world, entityplayer);}
				else
				{nbt.func_74768_a("RloadTime",reloadti);}
				}
				else//ハンドに無いときはオフハンドにスイッチする
				{this.reloadSecondHead(entityplayer,nbt,itemstack,gun,world,flag);}}

					// The bolt cycles only while the gun is in hand and still has rounds. With
					// BoltActionTime 20, the stored counter goes 1 to 20, and on the 21st tick
					// both tags are removed.
					if (needBolt && itemstack.func_77952_i() != itemstack.func_77958_k() && IsInHand) {
						Boltaction = Boltaction + 1;


						if (Boltaction > this.BoltActionTime) {
							// Only SNIPER and SCOUT play a bolt sound; other bolt guns clear
							// silently.
							if(itemstack.func_77973_b() == ModItems.SNIPER) {
							world.func_184148_a((EntityPlayer) null, entity.field_70165_t, entity.field_70163_u,
									entity.field_70161_v, ModSounds.sniper_bolt, SoundCategory.NEUTRAL, 1.0F, 1.0F);
							}else if(itemstack.func_77973_b() == ModItems.SCOUT) {
								world.func_184148_a((EntityPlayer) null, entity.field_70165_t, entity.field_70163_u,
										entity.field_70161_v, ModSounds.scout_bolt, SoundCategory.NEUTRAL, 1.0F, 1.0F);
							}
							nbt.func_82580_o("lmmlcmNeedBolt");
							nbt.func_82580_o("lmmlcmBoltAction");
						} else {
							nbt.func_74768_a("lmmlcmBoltAction", Boltaction);
						}
					}





		}
		super.func_77663_a(itemstack, world, entity, i, flag);
	}


	@Override
	public byte getCycleCount(ItemStack itemStack) {
		// This gun always reports one cycle.
		return 1;
	}

	@Override
	public void func_77615_a(ItemStack stack,World world, EntityLivingBase user, int timeLeft) {
		if(user instanceof EntityPlayer)
		{
		final EntityPlayer entityplayer = (EntityPlayer)user;
		Helper.checkTags(stack);
		boolean creative=(entityplayer.field_71075_bZ.field_75098_d
                || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0);


		stack.func_77973_b();//アイテムスタック


		NBTTagCompound nbt = stack.func_77978_p();

		boolean freecock=nbt.func_74767_n("Cocking");
		int FireRate = nbt.func_74762_e("FireRate");


        // Release fires only when rounds remain and the fire cooldown is below 1.
        if((stack.func_77952_i()!=stack.func_77958_k())&&FireRate<1)
        {FireBullet(stack,world,(EntityPlayer)user);
         entityplayer.func_71029_a(StatList.func_188057_b(this));}


	 }
	}

	public boolean onEntitySwing(EntityLivingBase entity, ItemStack stack)
	{

		// Non-players return false without reading any NBT.
		if (!(entity instanceof EntityPlayer)) return false;
		EntityPlayer playerIn = (EntityPlayer)entity;

		boolean creative=(playerIn.field_71075_bZ.field_75098_d
                || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0);


		Item item = stack.func_77973_b();//アイテムスタック
		ItemStack iitem = playerIn.func_184592_cb();
		boolean flag = !((GunBase)stack.func_77973_b()).IsTwoHanded();// 二刀流ならtrue

		Helper.checkTags(stack);
		Helper.checkTags(iitem);
		NBTTagCompound nbt = stack.func_77978_p();
		NBTTagCompound iitemnbt = iitem.func_77978_p();
		// Any swing resets this stack's reload progress to 0.
		nbt.func_74768_a("RloadTime",0);
		 boolean needBolt = nbt.func_74767_n("lmmlcmNeedBolt");

		// With no gun in the off hand, true is returned and nothing is fired.
		if (!(iitem.func_77973_b() instanceof GunBase)) {
			return true;

		}else {
		    int FireRate = nbt.func_74762_e("FireRate");

			// The off-hand gun fires only if it has rounds and is not two-handed. This stack must
			// not need its bolt, and its own FireRate must be below 1. Either this stack or the
			// main-hand gun must be one-handed; the main-hand item is cast to GunBase here.
			if(iitem.func_77952_i()!=iitem.func_77958_k()&&needBolt==false&&
			(flag||!(((GunBase)entity.func_184614_ca().func_77973_b()).IsTwoHanded()))&&
			!(((GunBase)iitem.func_77973_b()).IsTwoHanded())&&FireRate<1){
		((GunBase)iitem.func_77973_b()).FireBullet(iitem,  entity.field_70170_p, playerIn);


			// False is returned only after an off-hand shot.
			return false;}else {return true;}
		}
	}




	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {

		ItemStack itemStackIn = playerIn.func_184586_b(hand);

		Helper.GetFunnyMessage(playerIn);

		NBTTagCompound nbt = itemStackIn.func_77978_p();

		Entity PotentialMaid = (Entity)playerIn;
	    int FireRate = nbt.func_74762_e("FireRate");
	    boolean needBolt=nbt.func_74767_n("lmmlcmNeedBolt");
		// Firing is blocked when empty, when FireRate is above 1 or when the bolt still needs
		// cycling.
		boolean flag = itemStackIn.func_77952_i()==itemStackIn.func_77958_k()||FireRate>1||needBolt;

	    // A non-null result from the arrow-nock event short-circuits the click.
	    ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemStackIn, worldIn, playerIn, hand, flag);
        if (ret != null) return ret;

        // When the global condition holds, the result is PASS if firing was blocked and FAIL
        // otherwise.
        if (Helper.GunGlobalCondition(playerIn,flag,itemStackIn))
            return flag ? new ActionResult(EnumActionResult.PASS, itemStackIn) : new ActionResult(EnumActionResult.FAIL, itemStackIn);

        // Starting the use action is all right-click does; the shot comes on release.
        playerIn.func_184598_c(hand);
        return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);






	}




	@Override
	public void FireBullet(ItemStack stack,World world,EntityPlayer player)
	{
		PlayFireSound(stack,world,player);//銃声

		Helper.checkTags(stack);

		NBTTagCompound nbt = stack.func_77978_p();

		if(this.Bolt)
		{
			// Bolt guns now refuse to fire until the update loop has cycled the bolt.
			nbt.func_74757_a("lmmlcmNeedBolt",true);
		}

		nbt.func_74757_a("Cocking",false);
        nbt.func_74757_a("Recoiled",false);
		// The cooldown restarts at recoiltime ticks and counts down in the update method.
		nbt.func_74768_a("FireRate",recoiltime);


        player.func_71029_a(StatList.func_188057_b(this));




        float pluspower = powor;

        // Each enchantment level adds a quarter of base power, for example powor 8 at level 2
        // gives 8 + 2 * 2 = 12.
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack)>0)
        {pluspower=pluspower+EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack)*(0.25F*powor);}



        int k;
        k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);

        int bulletfired = this.pellet;
        // Pellets are capped at the rounds left, for example pellet 8 with 3 rounds left fires 3.
        if(this.pellet>stack.func_77958_k()-stack.func_77952_i())
        {bulletfired = stack.func_77958_k()-stack.func_77952_i();}
		boolean penetration = false;
		// Only SNIPER and MAGNUM shots are created with penetration.
		if(stack.func_77973_b() == ModItems.SNIPER||stack.func_77973_b() == ModItems.MAGNUM) {
			penetration = true;
		}


		for(int i=0;i<bulletfired;i++)//ショットガン用の弾丸ぶっぱなし
		{

			// Each pellet consumes one round by adding one damage to the stack.
			ProceedShooting(player,world,pluspower,k,penetration,true); stack.func_77972_a(1, player);





		}
		// nextFloat is in [0, 1), so the kick lies between -3 * recoil and 0; for example recoil 2
		// with 0.5 gives -3.
		float recoil = field_77697_d.nextFloat() * -3 * this.recoil;

 		player.field_70125_A += recoil;

 		// The same kick is added to a running total kept in the player's entity data.
 		float RecoverRotation = player.getEntityData().func_74760_g("lmmlcmRecoverEffect");//リコイルエフェクタ
        player.getEntityData().func_74776_a("lmmlcmRecoverEffect", RecoverRotation + recoil);
	}

	//攻撃


	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
    {
        Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);

        // Only the main hand gets two additive (operation 0) modifiers: attackDamage and a fixed
        // -2.4.
        if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
        {
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double)this.attackDamage, 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4000000953674316D, 0));
        }

        return multimap;
    }

	/**
	 * Ammo is searched in a fixed order: off hand first, then main hand, then inventory slots by
	 * index. The first stack that passes the check is returned, and null is returned if none does.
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
	 * This gun never reports full-auto.
	 */
	public boolean isWeaponFullAuto(ItemStack itemstack){
		return false;
	}


	@Override
	public void registerModels() {
		// Registers the renderer for metadata 0 with the "inventory" variant.
		Main.proxy.registerItemRenderer(this, 0, "inventory");

	}
}
