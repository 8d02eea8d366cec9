/*
 * Runs a knife that a maid carries in its inventory: on each inventory tick the item decides
 * whether to swap itself into the holder's off hand, swipe a nearby enemy, and later swap back.
 * The tick handler finds the linked maid with TheOGMaid, picks an enemy with TargetChecking, finds
 * a knife with CheckKnife, and clears the swap bookkeeping with KnifeReset. Two stack tags carry
 * state between ticks: KnifeSlotChange holds the inventory slot the knife came from, and
 * KnifeChangeCooldown counts down to the swap back. The maid's own SwipeCooldown entity tag gates
 * both swipe paths, and TargetChecking sets it when it finds a target for an attack. The
 * constructor also exposes a stored rage value to item models.
 */
package com.BriroVia.LovingCrossoverMod.objects.tools;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class MaidsKnifeSword extends ToolSword {

	public MaidsKnifeSword(String name, Item.ToolMaterial material) {
		super(name, material);
		
		// Registers a model property named Rage whose value comes from the float tag lmmlcmRage,
		// so item models can switch on it.
		this.func_185043_a(new ResourceLocation("Rage"), new IItemPropertyGetter()
		{
			@SideOnly(Side.CLIENT)
			public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
			{
				// checkTags gives the stack a tag compound if it has none, so the read below has a
				// compound to read from.
				Helper.checkTags(stack);
				NBTTagCompound nbt = stack.func_77978_p();
				float RageMeter = nbt.func_74760_g("lmmlcmRage");
	            // With no entity the property is 0, so a stack shown without a holder reads as
	            // having no rage whatever its tag holds.
	            if(entityIn == null)
	            {
	                return 0.0F;
	            }
	            else
	            {
	            	return RageMeter;
	            }
			}
		});
		
	}
	
    /**
     * Builds the tooltip from the cfg_ONLYMAIDS config flag and the Shift keys; the maid-only
     * warning and the weak-weapon line never appear together, since each depends on the opposite
     * value of the flag.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        if (Main.cfg_ONLYMAIDS) tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
        tooltip.add(TextFormatting.GOLD + "This is a defence item that will alow your maid to swipe enemies that are too close.");
        tooltip.add(TextFormatting.DARK_GRAY + "Maid can swipe with this knife.");
    	if (!Main.cfg_ONLYMAIDS) tooltip.add(TextFormatting.DARK_GRAY + "A very weak weapon.");
    	
        // Either Shift key reveals the three-line description; otherwise a hint line is shown in
        // its place.
        if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
        {
        	tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
        }else{
            tooltip.add(TextFormatting.GRAY + "When the maid has this knife in their inventory,");
            tooltip.add(TextFormatting.GRAY + "they'll slice enemies that tries to attack");
            tooltip.add(TextFormatting.GRAY + "them or their master.");
        }
    	
        // Inherited tooltip lines are appended after this item's own lines.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
    
	/**
	 * Runs each inventory tick for this stack and routes on who holds it: a server player, a maid,
	 * or anything else.
	 */
	@Override
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag) 
	{
		EntityPlayer entityplayer = (EntityPlayer)entity;
		Helper.checkTags(itemhere);
		NBTTagCompound nbt = itemhere.func_77978_p();
		// Holders are recognised by the start of their toString text: a server player prefix here,
		// maid prefixes below. With the maid-only config on, a player holding the knife in the
		// main hand gets a 10-tick effect at amplifier 0 with particles hidden, and the swap tags
		// are cleared so no pending swap survives.
		if((entity + "").substring(0, 16).contains("EntityPlayerMP['") && Main.cfg_ONLYMAIDS)
		{
    		if(itemhere == entityplayer.func_184614_ca())
    		{
                entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 10, 0, false, false));
    		}
            KnifeReset(nbt);
		}else{
			boolean IsMaid = (entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") 
					|| (entity + "").substring(0, 18).contains("EntityLittleMaid['");
			if(IsMaid && entity instanceof EntityLivingBase)
			{
				EntityLivingBase user = (EntityLivingBase) entity;
				// A positive lmmlcmSHIELDED value on the maid suspends all knife handling and
				// clears the swap tags.
				boolean shielduse = user.getEntityData().func_74762_e("lmmlcmSHIELDED") > 0;
				if(itemhere != user.func_184614_ca() && shielduse == false)
				{
					// Stores the holder's UUID under KnifeSwitcherUUID in its own entity data
					// before looking for the linked maid.
					entity.getEntityData().func_74778_a("KnifeSwitcherUUID", entity.func_110124_au() + "");
					// -1 stands for no linked maid; only a cooldown of exactly 0 allows a swipe,
					// so without a maid nothing is swiped.
					int cooldown = -1;
					EntityLivingBase OGmaid = TheOGMaid(entity);
					if(OGmaid != null) cooldown = OGmaid.getEntityData().func_74762_e("SwipeCooldown");
					// Knife already in the off hand: first run the swap-back countdown, then try
					// to swipe.
					if(itemhere == user.func_184592_cb())
					{
						int KnifeSwitchCooldown = nbt.func_74762_e("KnifeChangeCooldown");
						// Trace after the countdown is set to 11: ten ticks bring it from 11 down
						// to 1, and on the following tick the knife returns to the slot stored in
						// KnifeSlotChange while that slot's item moves back to the off hand.
						if(KnifeSwitchCooldown > 1)
						{
				   			 KnifeSwitchCooldown -= 1;
				   			 nbt.func_74768_a("KnifeChangeCooldown", KnifeSwitchCooldown);
						}else if(KnifeSwitchCooldown == 1){
					   			int KnifeSlot = nbt.func_74762_e("KnifeSlotChange");
					   			ItemStack ItemFromSlot = entityplayer.field_71071_by.func_70301_a(KnifeSlot);
					   			entityplayer.func_174820_d(KnifeSlot, itemhere);
					   			if(ItemFromSlot != null)
					   			{
					   				entityplayer.func_184611_a(EnumHand.OFF_HAND, ItemFromSlot);
					   			}
					   			KnifeReset(nbt);
						}
						// TargetChecking is called with IsForATK true here, so a found target also
						// sets the maid's SwipeCooldown.
						if(cooldown == 0)
						{
							EntityLivingBase targeted = TargetChecking(itemhere, entityplayer, true);
				   			if(targeted != null)
				   			{
					   			user.func_184609_a(EnumHand.OFF_HAND);
					   			DoPerformSwipe(user, OGmaid, targeted, itemhere, false, 0.75F);
					   			// Only a knife that was swapped in carries KnifeSlotChange;
					   			// restarting its countdown at 11 after each swipe delays the swap
					   			// back.
					   			if(nbt.func_74764_b("KnifeSlotChange"))
					   			{
					   				nbt.func_74768_a("KnifeChangeCooldown", 11);
					   			}
					   			
				   			}
						}
					}else if(user.func_184592_cb().func_77973_b() != ModItems.MAIDS_KNIFE)
					{
						if(cooldown == 0)
						{
							EntityLivingBase targeted = TargetChecking(itemhere, entityplayer, false);
				   			if(targeted != null)
				   			{
				   				 // CheckKnife records the found knife's slot in its
				   				 // KnifeSlotChange tag; the off-hand item is put into that slot
				   				 // and the knife later returns there.
				   				 ItemStack Knife = CheckKnife(itemhere, entityplayer);
				   				 Helper.checkTags(Knife);
				   				 NBTTagCompound nbtKnife = Knife.func_77978_p();
				   			 	 int KnifeSlot = nbtKnife.func_74762_e("KnifeSlotChange");
				   			 	 //Move the offhand item into the knife's slot
				   			 	 ItemStack ItemOff = user.func_184592_cb();
				   			 	 if(ItemOff != null)
				   			 	 {
				   			 		entityplayer.func_174820_d(KnifeSlot, ItemOff);
				   			 	 }
				   			 	 //add in the knife
				   			 	 entityplayer.func_184611_a(EnumHand.OFF_HAND, Knife);
				   			 	 // The countdown is written to the moved knife's tags, not this
				   			 	 // stack's, since CheckKnife can return a different knife than
				   			 	 // this one.
				   			 	 nbtKnife.func_74768_a("KnifeChangeCooldown", 11);
				   			}
						}
					}else{
						// The off hand already holds another maid's knife, so this stack drops any
						// swap state of its own.
						KnifeReset(nbt);
					}
				}else{
					KnifeReset(nbt);
				}
			}else{
				KnifeReset(nbt);
			}
		}
		
	}
	
	/**
	 * Removes both swap tags, ending any pending swap back for this stack; absent keys are
	 * skipped.
	 */
	public void KnifeReset(NBTTagCompound nbt)
	{
		if(nbt.func_74764_b("KnifeSlotChange")) nbt.func_82580_o("KnifeSlotChange");
		if(nbt.func_74764_b("KnifeChangeCooldown")) nbt.func_82580_o("KnifeChangeCooldown");
	}
	
	/**
	 * Searches a small box around the entity for a tameable maid whose UUID text appears in the
	 * entity's own UUID text and returns the last such maid, or null. The half-width is 0.2 plus 1
	 * before flooring: at x = 10.5 the box runs from floor(9.3) = 9 to floor(11.7) = 11. The
	 * entity itself is left out of the search, and the matched maid's KnifeSwitcherUUID key is
	 * removed.
	 */
	public EntityLivingBase TheOGMaid(Entity entity)
	{
		EntityLivingBase MaidSearch = null;
		
        float MaidCheck = 0.1F;//Look for orginal maid.
        float fe3 = MaidCheck * 2.0F;
        int ke1 = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - 1.0D);
        int le1 = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + 1.0D);
        int ie2 = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - 1.0D);
        int ie1 = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + 1.0D);
        int je2 = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - 1.0D);
        int je1 = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + 1.0D);
        List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)ke1, (double)ie2, (double)je2, (double)le1, (double)ie1, (double)je1));
		
        for (int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
        {
            Entity TheMaid = Maidlist.get(ke2);
            if(TheMaid instanceof EntityLivingBase)
            {
                boolean IsOKMaid = (TheMaid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
                		|| (TheMaid + "").substring(0, 18).contains("EntityLittleMaid['");
            	if(TheMaid instanceof EntityTameable && IsOKMaid)
            	{
            		String TheMaidUuid = TheMaid.func_110124_au() + "";
            		if((entity.func_110124_au() + "").contains(TheMaidUuid))
            		{
        				MaidSearch = (EntityLivingBase)TheMaid;
        				TheMaid.getEntityData().func_82580_o("KnifeSwitcherUUID");
            		}
            	}
            }
        }
		
		return MaidSearch;
	}
	
	/**
	 * Finds the linked maid and its owner the same way as TheOGMaid, then scans a wider box for a
	 * living enemy; returns null when no maid is linked or the chosen target has no health left.
	 */
	public EntityLivingBase TargetChecking(ItemStack itemhere, EntityLivingBase entity, boolean IsForATK)
	{
		EntityLivingBase Masta = null;
		EntityLivingBase MaidSearch = null;
		
        float MaidCheck = 0.1F;//Look for Maid.
        float fe3 = MaidCheck * 2.0F;
        int ke1 = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - 1.0D);
        int le1 = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + 1.0D);
        int ie2 = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - 1.0D);
        int ie1 = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + 1.0D);
        int je2 = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - 1.0D);
        int je1 = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + 1.0D);
        List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)ke1, (double)ie2, (double)je2, (double)le1, (double)ie1, (double)je1));
		
        for (int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
        {
            Entity TheMaid = Maidlist.get(ke2);
            if(TheMaid instanceof EntityLivingBase)
            {
                boolean IsOKMaid = (TheMaid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
                		|| (TheMaid + "").substring(0, 18).contains("EntityLittleMaid['");
            	if(TheMaid instanceof EntityTameable && IsOKMaid)
            	{
                    EntityLivingBase ownerkeeper = null;
                    ownerkeeper = ((EntityTameable)TheMaid).func_70902_q();
            		String TheMaidUuid = TheMaid.func_110124_au() + "";
            		if((entity.func_110124_au() + "").contains(TheMaidUuid))
            		{
        				MaidSearch = (EntityLivingBase)TheMaid;
        				Masta = ownerkeeper;
            		}
            	}
            }
        }
        
        if(MaidSearch != null)
        {
        	
	        // rangeCheck 0.6 doubles to 1.2, so at x = 10.5 the box spans floor(8.3) = 8 to
	        // floor(12.7) = 12 on each axis.
	        float rangeCheck = 0.6F;
	        float f3 = rangeCheck * 2.0F;
	        EntityLivingBase targeted = null;
	        //Entity Normal
	        int k1 = MathHelper.func_76128_c(entity.field_70165_t - (double)f3 - 1.0D);
	        int l1 = MathHelper.func_76128_c(entity.field_70165_t + (double)f3 + 1.0D);
	        int i2 = MathHelper.func_76128_c(entity.field_70163_u - (double)f3 - 1.0D);
	        int i1 = MathHelper.func_76128_c(entity.field_70163_u + (double)f3 + 1.0D);
	        int j2 = MathHelper.func_76128_c(entity.field_70161_v - (double)f3 - 1.0D);
	        int j1 = MathHelper.func_76128_c(entity.field_70161_v + (double)f3 + 1.0D);
	        List<Entity> list = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)k1, (double)i2, (double)j2, (double)l1, (double)i1, (double)j1));
	        
	        for (int k2 = 0; k2 < list.size(); ++k2)
	        {
	            Entity target = list.get(k2);
	            // Players are skipped unless cfg_PVPMODE is on. A mob counts as an enemy when it
	            // targets the holder or the maid's owner, targets something owned by that same
	            // owner, is the maid's own attack target, or targets something on the holder's
	            // team; maids are never chosen by this test.
	            if (target instanceof EntityLiving && target != entity && (!(target.toString()).substring(0, 16).contains("EntityPlayerMP['") || Main.cfg_PVPMODE))
	            {
        			EntityLiving ent = (EntityLiving)target;
                    EntityLivingBase checkothermasta = null;
                    boolean isSameTeam = false;
                    if (ent.func_70638_az() != null)
                    {
	                    if (ent.func_70638_az() instanceof EntityTameable)
	                    {
	                    	checkothermasta = ((EntityTameable)ent.func_70638_az()).func_70902_q();
	                    }
	                    if (ent.func_70638_az().func_184191_r(entity))
	                    {
	                        isSameTeam = true;
	                    }
                    }
                    boolean MaidTarget = false;
                    if(MaidSearch instanceof EntityLiving)
                    {
                    	EntityLivingBase MaidsLivingEnemy = ((EntityLiving)MaidSearch).func_70638_az();
                    	if(MaidsLivingEnemy != null && MaidsLivingEnemy == ent)
                    	{
                    		MaidTarget = true;
                    	}
                    }
                    
                    boolean FellowMaid = checkothermasta == Masta && Masta != null;
                    boolean MaidEnemy = ent.func_70638_az() == entity || ent.func_70638_az() == Masta && Masta != null
                			|| FellowMaid || MaidTarget || isSameTeam;
        			boolean TargetIsMaid = (ent + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") 
        					|| (ent + "").substring(0, 18).contains("EntityLittleMaid['");
        			
                    // Each later match overwrites targeted, so the last enemy in the list wins.
                    if ((MaidEnemy && !TargetIsMaid))//Simple enemy check
                    {
    	                targeted = ent;
                    }
	            }
	            // A positive NEWENEMY.<uuid> value in the maid's entity data marks a custom enemy;
	            // it is used only while no other target has been picked, and unlike the test above
	            // it does not skip players.
	            if(targeted == null && MaidSearch.getEntityData().func_74762_e("NEWENEMY." + target.func_110124_au()) > 0 
	        			&& target instanceof EntityLivingBase)//custom enemy set
	            {
	            	targeted = (EntityLivingBase)target;
	            }
	        }
	        if (targeted == null || !(targeted.func_110143_aJ() > 0.0F))
	        {
	            return null;
	        }else{
	            // Only attack calls set the maid's SwipeCooldown to 32, which blocks swipes in the
	            // tick handler until it reads 0 again.
	            if (IsForATK) MaidSearch.getEntityData().func_74768_a("SwipeCooldown", 32);
	            return targeted;
	        }
        }
		return null;
	}
	
	/**
	 * Returns the first maid's knife in slot order, or null, and writes that slot index into the
	 * knife's KnifeSlotChange tag.
	 */
	public ItemStack CheckKnife(ItemStack stack, EntityPlayer player)
	{
    	for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
        {
            ItemStack itemstack = player.field_71071_by.func_70301_a(i);
            if(ConfirmKnife(itemstack))
            {
            	 Helper.checkTags(itemstack);
            	 NBTTagCompound nbt = itemstack.func_77978_p();
            	 nbt.func_74768_a("KnifeSlotChange", i);
            	 return itemstack;
            }
        }
    	return null;
	}
	
	public boolean ConfirmKnife(ItemStack stack)
	{
		// Null stacks are rejected before their item is read.
		if(stack != null)
		{
			if(stack.func_77973_b() == ModItems.MAIDS_KNIFE)
	    	{
				return true;
			}
		}
		
    	return false;
	}
	
    /**
     * Reports the knife as not damageable.
     */
    public boolean func_77645_m()
    {
        return false;
    }
	
}
