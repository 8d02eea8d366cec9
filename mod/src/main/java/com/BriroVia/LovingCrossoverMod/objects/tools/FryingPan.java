/*
 * Maid weapon built on ItemBow. While a maid or her avatar holds it in the main hand, each call of
 * func_77663_a counts down a per-stack hit cooldown. Once that reaches zero, it asks
 * TargetChecking for an enemy, swipes it through Helper.DoPerformSwipe, plays the pan sound and
 * restarts the cooldown at 32. TargetChecking first finds the wielder's own maid by UUID in a
 * small box, then scans a wider box for mobs tied to her, to Masta or to her team. State lives in
 * the stack's NBT (rage, hit cooldown) and in the entities' own entity data (shield value, stored
 * UUID, enemy marks).
 */
package com.BriroVia.LovingCrossoverMod.objects.tools;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class FryingPan extends ItemBow implements IHasModel
{
	private String PanCode = "lmmlcmPan";
	/**
	 * Entity-data key under which the wielder stores its own UUID string just before each target
	 * search.
	 */
	private String MAIDUUIDPan = "lmmlcmMaidPanUUID";
	
	
	public FryingPan(String name)
	{
		super();
		
        this.field_77777_bU = 1;
        this.func_77656_e(1);

		func_77655_b(name);
		setRegistryName(name);
		
		func_77637_a(CreativeTabs.field_78037_j);
		// Added to ModItems.ITEMS with its registry name already set.
		ModItems.ITEMS.add(this);
	}
	
	 @SideOnly(Side.CLIENT)
	    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
	       // The red restriction line and the 'very weak weapon' line exclude each other: exactly
	       // one of them shows, chosen by Main.cfg_ONLYMAIDS.
	       if(Main.cfg_ONLYMAIDS){tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");}
	       tooltip.add(TextFormatting.GOLD + "This allows maid to heal you using her remaining food.");
	       tooltip.add(TextFormatting.DARK_GRAY + "Maid can defend themselves automatically if she only uses this weapon.");
	       if(!Main.cfg_ONLYMAIDS){tooltip.add(TextFormatting.DARK_GRAY + "A very weak weapon.");}
	       
	       // The extra line appears only while one of the two keys tested here is held; otherwise
	       // the hint to press SHIFT is shown in its place.
	       if(!(Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54)))
				{tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");}
			else
			{
			tooltip.add(TextFormatting.GRAY + "The maid will use food accordingly to your health.");		
			}
	       
	       super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	 
	@Override
    public boolean func_77645_m()
    {
        return false;
    }
	
	@Override
    public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
    {
    	EntityPlayer entityplayer = (EntityPlayer)entity;
    	Helper.checkTags(itemhere);

    	    	
    	// Read after Helper.checkTags; both values are the state left by the previous call, and
    	// they drive the rage decay and the swing cooldown below.
    	NBTTagCompound nbt = itemhere.func_77978_p();
    	int HitCooldown = nbt.func_74762_e("lmmlcmHitCooldown");
    	float RageMeter = nbt.func_74760_g("lmmlcmRage");
    	
		// Rage drains by 0.01 per call, and only for an avatar holder. The clamp below tests the
		// value read before this decrement, so a rage of 0.005 is stored as -0.005 and only reset
		// to 0 on the next call.
		if(RageMeter > 0F)
		{
			// Each class prefix tested on a toString in this file is exactly as long as the
			// substring taken, so these checks amount to a startsWith on the entity's string form.
			if((entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['"))
		    {
		    nbt.func_74776_a("lmmlcmRage", RageMeter - 0.01F);
		    }
		}
		if(RageMeter < 0F)
		{nbt.func_74776_a("lmmlcmRage", 0F);}
    	
		
		// Counts down and drops the key at zero. The local keeps the decremented value, so the
		// call that takes a stored 1 to 0 may already swing below. After a swipe stores 32, the
		// next 31 calls leave 1, and the 32nd swings again, as MeleeToolsTest checks.
		if(HitCooldown > 0)
		{
			HitCooldown --;
			if(HitCooldown > 0)
			nbt.func_74768_a("lmmlcmHitCooldown", HitCooldown);
			else nbt.func_82580_o("lmmlcmHitCooldown");
		}
    	
	    	// A server player in maid-only mode gets a 10-tick, level-0 weakness without particles
	    	// while the pan is in his main hand; it is renewed on each such call, so it runs out
	    	// soon after the pan leaves that hand.
	    	if((entity + "").substring(0, 16).contains("EntityPlayerMP['") && Main.cfg_ONLYMAIDS)
	    	{
	    		if(itemhere == entityplayer.func_184614_ca())
	    		entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 10, 0, false, false));
	    	}
	    	else
	    	{

	    		// Every other holder is tested for either maid prefix; a holder that is neither
	    		// falls through to the wear repair below.
	    		boolean IsMaid = (entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
	    				|| (entity + "").substring(0, 18).contains("EntityLittleMaid['");

	    		if(IsMaid && entity instanceof EntityLivingBase)
	    		{
	    			EntityLivingBase user = (EntityLivingBase)entity;
	    			
	    			// A positive lmmlcmSHIELDED value in the wielder's entity data suspends
	    			// main-hand swings.
	    			boolean shielduse = user.getEntityData().func_74762_e("lmmlcmSHIELDED") > 0;
		    		
	    			//Main Hand
	    			if(itemhere == user.func_184614_ca() && !shielduse)
	    			{
	    				// Swings only when the cooldown, after the decrement above, is zero,
	    				// whether it just ran out or was never set.
	    				if(HitCooldown == 0)
	    				{
	    				//Checking target datas

		    				  entity.getEntityData().func_74778_a(MAIDUUIDPan, entity.func_110124_au() + "");
						    	//Maid cooldown
						    	int cooldown = -1;
						    	
						    	//SWIPE COOLDOWN CHECK					    	
						    	EntityLivingBase OGmaid = Helper.TheOGMaid(entity);
						    	if(OGmaid != null)
						    	{cooldown = OGmaid.getEntityData().func_74762_e("SwipeCooldown");}						    	
	    				
	    				// The search is centred on the wielder; a null result leaves the cooldown
	    				// unset, so the next call searches again.
	    				EntityLivingBase targeted = TargetChecking(itemhere, entityplayer, true);
			    		if(targeted != null)
			    		{
			    		user.func_184609_a(EnumHand.MAIN_HAND);
			    		Helper.DoPerformSwipe(user, OGmaid, targeted, itemhere, false, 0.75F);
			    		
			    			// Pitch lands in [0.5, 1.5). Draws up to 0.5 give 1 - r in [0.5, 1],
			    			// while larger draws are shifted to r - 1 in (-0.5, 0) and give (1,
			    			// 1.5); for example, 0.2 gives 0.8 and 0.7 gives 1.3.
			    			double rand = Math.random();
			    			rand = rand > 0.5D? rand - 1D: rand;
			    			double var = 1D - rand;
			    			
				    		user.field_70170_p.func_184148_a(null, user.field_70165_t, user.field_70163_u, user.field_70161_v, ModSounds.PAN,SoundCategory.NEUTRAL, 2F, (float)var);
			    		
				    		// 32 calls must pass before the next automatic swing, as traced at the
				    		// countdown above.
				    		nbt.func_74768_a("lmmlcmHitCooldown", 32);
			    		}
	    				}
	    			}

	    			//Off-Hand
	    			if(itemhere != user.func_184614_ca() && itemhere == user.func_184592_cb())
	    			{
	    			}
	    		}	    		
	    	}

    	// Undoes one point of damage per call, so the wear a swipe leaves is gone by the end of
    	// the same call; MeleeToolsTest sees damage 0 right after the hit.
    	if(itemhere.func_77952_i() > 0)
        {itemhere.func_77964_b(itemhere.func_77952_i() -1);}
		
    	
    	//Players holding the pan get weakness when it is maid-only.
    	
    	if((entity + "").substring(0, 16).contains("EntityPlayerMP['") && Main.cfg_ONLYMAIDS)
    	{
    	
			if(!(entity instanceof EntityPlayer))
			return;
    		
    		if(itemhere == entityplayer.func_184614_ca())
    		entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 10, 0, false, false));
    	}
    	
    	
    }
	 
	 @Override
	  public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity)
	    {
    		// Every left click on an entity plays the pan sound at pitch 1, whoever the clicker
    		// is.
    		player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSounds.PAN,SoundCategory.NEUTRAL, 2F, 1F);
 
    		super.onLeftClickEntity(stack, player, entity);
    		// Returning false, whatever the superclass answered, does not cancel the attack, so
    		// the normal hit still goes ahead.
    		return false;
	    	
	    }
	
	  @Override
	    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
	    {
		        if (entityLiving instanceof EntityPlayer)
		        {
		            EntityPlayer entityplayer = (EntityPlayer)entityLiving;
		            boolean flag = entityplayer.field_71075_bZ.field_75098_d || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;		                               
		        }
	    }
		  
	    /**
	     * Returns the use action of the item; the pan has none.
	     */
	    public EnumAction func_77661_b(ItemStack stack)
	    {
	        return EnumAction.NONE;
	    }

		  
	/**
	  * Called when the equipped item is right clicked.
	  */
	 public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	 {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
		boolean IsMaid = (playerIn + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
				 || (playerIn + "").substring(0, 18).contains("EntityLittleMaid['");
		
		// Helper.TheOGMaid may return null; when it does not, that entity's maid prefix also makes
		// the clicker count as a maid.
		EntityLivingBase OGMaid = Helper.TheOGMaid(playerIn);
		if(OGMaid != null)
		{
			IsMaid = IsMaid || (OGMaid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
					|| (OGMaid + "").substring(0, 18).contains("EntityLittleMaid['");
		}
			// Neither branch starts using the item: maids get PASS, everyone else FAIL, and the
			// stack is returned unchanged.
			if(IsMaid)
			{
			return new ActionResult<ItemStack>(EnumActionResult.PASS, itemstack);
			}
			else
			{
			return new ActionResult<ItemStack>(EnumActionResult.FAIL, itemstack);
			}
	 }
	 

	   /**
		 * Finds a living target near the maid wielding the pan, or null.
		 */
		public EntityLivingBase TargetChecking(ItemStack itemhere, EntityLivingBase entity, boolean IsForATK)
		{
			
			// Masta and MaidSearch stay null unless the first scan matches the wielder's own maid,
			// and with MaidSearch null the method returns null without the second scan.
			EntityLivingBase Masta = null;
   			//MAID DETECTION
			EntityLivingBase MaidSearch = null;
   			float MaidCheck = 0.1F;
			// The first box spans floor(p - 1.2) to floor(p + 1.2) on each axis; at x = 10.5 that
			// is 9 to 11.
			float fe3 = MaidCheck * 2.0F;
			int maidMinX = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - (double)1.0F);
			int maidMaxX = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + (double)1.0F);
			int maidMinY = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - (double)1.0F);
			int maidMaxY = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + (double)1.0F);
			int maidMinZ = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - (double)1.0F);
			int maidMaxZ = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + (double)1.0F);
			List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB(maidMinX, maidMinY, maidMinZ, maidMaxX, maidMaxY, maidMaxZ));
			for (int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
			{
				Entity TheMaid = Maidlist.get(ke2);
				
				if(TheMaid instanceof EntityLivingBase)
				{
					

					boolean IsOKMaid = (TheMaid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
					|| (TheMaid + "").substring(0, 18).contains("EntityLittleMaid['");
				
		        	// Only a tameable maid-prefixed entity whose UUID string appears in the
		        	// wielder's UUID string is taken; if several match, the last in the list wins.
		        	if (TheMaid instanceof EntityTameable && IsOKMaid) //Checking your own maid to make sure I don't pick someone else's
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
   			// The attack box is wider, from floor(p - 2.2) to floor(p + 2.2), so at z = 0 it
   			// covers -3 to 2 and reaches a mob 1.5 blocks away.
   			float rangeCheck = 0.6F;
			float f3 = rangeCheck * 2.0F;
			EntityLivingBase targeted = null;
            int minX = MathHelper.func_76128_c(entity.field_70165_t - (double)f3 - (double)1.0F);
            int maxX = MathHelper.func_76128_c(entity.field_70165_t + (double)f3 + (double)1.0F);
            int minY = MathHelper.func_76128_c(entity.field_70163_u - (double)f3 - (double)1.0F);
            int maxY = MathHelper.func_76128_c(entity.field_70163_u + (double)f3 + (double)1.0F);
            int minZ = MathHelper.func_76128_c(entity.field_70161_v - (double)f3 - (double)1.0F);
            int maxZ = MathHelper.func_76128_c(entity.field_70161_v + (double)f3 + (double)1.0F);
            List<Entity> list = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ));
            
            for (int k2 = 0; k2 < list.size(); ++k2)
            {
                Entity target = list.get(k2);
                 
                // Considers other EntityLiving entries only, and server players only when
                // Main.cfg_PVPMODE is on.
                if (target instanceof EntityLiving && target != entity && (!target.toString().substring(0, 16).contains("EntityPlayerMP['") || Main.cfg_PVPMODE))
                {
                	
                    EntityLiving ent = (EntityLiving)target;
                    
                    EntityLivingBase checkothermasta = null;
                    boolean isSameTeam = false;         
                    
                        // checkothermasta and isSameTeam both come from what ent.func_70638_az()
                        // returns: that entity's func_70902_q result if it is tameable, and its
                        // team test against the wielder.
                        if (ent.func_70638_az() != null)
                    	{
                            if (ent.func_70638_az() instanceof EntityTameable)
                            {
                            	checkothermasta = ((EntityTameable)ent.func_70638_az()).func_70902_q();
                            }
                            if (ent.func_70638_az().func_184191_r(entity)) //Returns true if given entity is of same team as the current.
                            {
                            	isSameTeam = true;
                            }
                    	}
                        
                        boolean MaidTarget = false;
                        if(MaidSearch instanceof EntityLiving)
                        {
                        	EntityLivingBase MaidsLivingEnemy = ((EntityLiving)MaidSearch).func_70638_az();
                        	if(MaidsLivingEnemy != null && MaidsLivingEnemy == ent)
                        	MaidTarget = true;
                        }
                        
                        	// Since && binds tighter than ||, the Masta test reads (pointed-at ==
                        	// Masta && Masta != null). ent qualifies when what it points at is the
                        	// wielder or a non-null Masta, shares that non-null Masta, or is on
                        	// the wielder's team, or when ent is the found maid's own
                        	// func_70638_az value. Maid-prefixed entities are never chosen.
                        	boolean FellowMaid = checkothermasta == Masta && Masta != null;
	                        boolean MaidEnemy = (ent.func_70638_az() == entity || ent.func_70638_az() == Masta && Masta != null || FellowMaid || MaidTarget || isSameTeam);
          	
	               		    boolean TargetIsMaid = (ent + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") ||
	               		    		(ent + "").substring(0, 18).contains("EntityLittleMaid['");
                        
		                    	// Each qualifying entry overwrites targeted, so the last one in
		                    	// the list wins.
		                    	if(MaidEnemy && !TargetIsMaid)
		                    	{targeted = (EntityLivingBase)ent;}
                    	
                    }
                
                //Maid's targeting code - Multiple Maids Detect enemy at the same time.
                if(targeted == null)
				 {
				// Fallback shared between maids: a positive NEWENEMY.<uuid> mark in the found
				// maid's entity data selects any EntityLivingBase entry, without the class and PvP
				// filter above, but only while nothing is chosen yet.
				if(MaidSearch.getEntityData().func_74762_e("NEWENEMY." + target.func_110124_au()) > 0 && target instanceof EntityLivingBase )
				{targeted = (EntityLivingBase) target;}
				 }
	                   		    
	                     
            }           
            
	   		// A chosen target is returned only while its func_110143_aJ value is above zero;
	   		// otherwise the search yields null.
	   		if(targeted != null && targeted.func_110143_aJ() > 0F)
	   		{return targeted;}
	   		else
	   		return null;
			}
			else
			return null;
			
			
		}

		public void registerModels()
		{
			// Registers metadata 0 under the inventory variant through the proxy.
			Main.proxy.registerItemRenderer(this, 0, "inventory");
		}
	
}
