/*
 * Implements a frying-pan weapon that maids swing on their own. Each inventory update does three
 * things. It drains a Rage value kept in the stack's NBT. It counts the stack's func_77952_i value
 * down. And for a maid holding the pan in the main hand, it looks for a nearby hostile through
 * TargetChecking and strikes it through DoPerformSwipe. TheOGMaid and TargetChecking both find the
 * maid by the same UUID-string check in a small box. When Main.cfg_ONLYMAIDS is set, ordinary
 * players holding the pan get a MobEffects.field_76437_t effect on each update instead.
 */
package com.BriroVia.LovingCrossoverMod.objects.tools;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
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
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class FryingPan extends ToolSword	
{
		private String PanCode = "lmmlcmPan";
		/**
		 * NBT key written on the holder before the maid lookup and removed from the matched maid
		 * by TheOGMaid.
		 */
		private String MAIDUUIDPan = "lmmlcmMaidPanUUID";
	
	public FryingPan(String name, Item.ToolMaterial material) 
	{
		super(name, material);
		
        // The Rage property returns the stored lmmlcmRage float when an entity holds the stack,
        // and 0.0 when entityIn is null.
        this.func_185043_a(new ResourceLocation("Rage"), new IItemPropertyGetter()
        {
            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
            	Helper.checkTags(stack);
        		
        		NBTTagCompound nbt = stack.func_77978_p();
        		
                float RageMeter = nbt.func_74760_g("lmmlcmRage");
            	
                if (entityIn == null)
                {
                    return 0.0F;
                }
                else
                {
                    boolean flag = entityIn != null;

                    float f2 = 0;
                    
                    if (flag)
                    {
                        f2 = RageMeter;
                    }

                    return f2;
                }
            }
        });
	}	
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn){
		// Exactly one of the maid-only line and the weak-weapon line appears, depending on
		// Main.cfg_ONLYMAIDS.
		if(Main.cfg_ONLYMAIDS ==  true)
      {
			tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
      }
			tooltip.add(TextFormatting.GOLD + "This allows maid to heal you using her remaining food.");
			tooltip.add(TextFormatting.DARK_GRAY + "Maid can defend themselves automatically if she only uses this weapon.");
			if(Main.cfg_ONLYMAIDS !=  true)
			{tooltip.add(TextFormatting.DARK_GRAY + "A very weak weapon.");}
			
		       			 if(!(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))){
		   		        	  tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
		   		         } else {
		   		        	 
		   		        	 tooltip.add(TextFormatting.GRAY + "The maid will use food accordingly to your health.");
		   		         }	
		       			 
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag){

		EntityPlayer entityplayer = ((EntityPlayer)entity);
		
		// rage meter slowly drains while a maid avatar holds the pan
    	Helper.checkTags(itemhere);
		
		NBTTagCompound nbt = itemhere.func_77978_p();
		
        float RageMeter = nbt.func_74760_g("lmmlcmRage");

        // Rage drains by 0.01 per update, and only for maid avatars, so a value of 1.0 empties
        // after about 100 updates.
        if(RageMeter > 0 && (entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")){
        	nbt.func_74776_a("lmmlcmRage", RageMeter-0.01F);
        }
        
        // The clamp tests the value read before draining, so a drain that crosses zero is stored
        // as a negative for one update: 0.005 becomes -0.005, and the next update resets it to 0.
        if(RageMeter < 0){
        	nbt.func_74776_a("lmmlcmRage", 0F);

        }

		// Ordinary players under cfg_ONLYMAIDS get a 10-tick effect while the pan is the
		// func_184614_ca stack; everyone else falls through to the maid branch.
		if((entity + "").substring(0, 16).contains("EntityPlayerMP['") && Main.cfg_ONLYMAIDS == true){
	      	if (itemhere == entityplayer.func_184614_ca()) {
	      		    entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 10, 0, false, false));
	      	}
		}else{
			
	  		boolean IsMaid = ((entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (entity + "").substring(0, 18).contains("EntityLittleMaid['"));
			
	  		if(IsMaid == true && entity instanceof EntityLivingBase){
	  			
	  		      EntityLivingBase user = (EntityLivingBase)entity;
	  		      
	  		      // The maid does not swing while lmmlcmSHIELDED holds a positive value.
	  		      boolean shielduse = user.getEntityData().func_74762_e("lmmlcmSHIELDED") > 0;
	  			
		      	if (itemhere == user.func_184614_ca() && shielduse == false) {
		      		
		      		// mark the holder so the matching maid can be found nearby
		      		entity.getEntityData().func_74778_a(MAIDUUIDPan, entity.func_110124_au() + "");
		      		
		      		int cooldown = -1;
		      		
		      		// The original maid may be null when no match is near; it is passed to
		      		// DoPerformSwipe as it is.
		      		EntityLivingBase OGmaid = TheOGMaid(entity);
		      		if(OGmaid != null){
		      			cooldown = OGmaid.getEntityData().func_74762_e("SwipeCooldown");
		      		}
		      		// entityplayer is the same object as entity. TargetChecking returns null
		      		// unless both a matching maid and a live target are found.
		      		EntityLivingBase targeted = TargetChecking(itemhere, entityplayer, true);

		      		if(targeted != null){

		      			user.func_184609_a(EnumHand.MAIN_HAND);
		      			// Swings the main hand, then hands the strike to DoPerformSwipe with
		      			// 0.75F.
		      			DoPerformSwipe(user, OGmaid, targeted, itemhere, false, 0.75F); 
		      			
			          	double rand = Math.random();
			          	// The random value in [0, 1) is folded into (-0.5, 0.5], so var = 1 - rand
			          	// lies in [0.5, 1.5). For example, rand 0.2 gives a pitch of 0.8, while
			          	// rand 0.7 folds to -0.3 and gives 1.3.
			          	rand = (rand > 0.5) ? rand - 1 : rand;
			          	double var =1 - rand;
			          	
			            user.field_70170_p.func_184148_a((EntityPlayer)null, user.field_70165_t, user.field_70163_u, user.field_70161_v, ModSounds.PAN, SoundCategory.NEUTRAL, 2.0F, (float)var);

		      		}
   	             }
		      	if (itemhere != user.func_184614_ca() && itemhere == user.func_184592_cb()) {
		      	}
	  		}
		}

		// func_77952_i counts down by one per update while it is above zero, for every holder.
		if(itemhere.func_77952_i() > 0){
			itemhere.func_77964_b(itemhere.func_77952_i() - 1);
		}
		// The same effect is applied again at the end of each update, under the same test plus an
		// EntityPlayer check.
		if((entity + "").substring(0, 16).contains("EntityPlayerMP['") && Main.cfg_ONLYMAIDS == true
				&& entity instanceof EntityPlayer && itemhere == entityplayer.func_184614_ca()){
			entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 10, 0, false, false));
		}
	}
	
	/**
	 * Plays the PAN sound at pitch 1.0 on every left-click attack. It returns false whatever super
	 * returns, which under Forge lets the normal attack go ahead.
	 */
	@Override
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player,
			Entity entity) {
		
		player.field_70170_p.func_184148_a((EntityPlayer)null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSounds.PAN, SoundCategory.NEUTRAL, 2.0F, 1.0F);
		
		super.onLeftClickEntity(stack, player, entity);
		
		return false;
	}
    
    /**
     * Uses the same ±1.2 box scan as the alarm item (at x 10.5 the box spans 9 to 11). It keeps
     * the last tameable maid whose func_110124_au string is contained in entity's own and removes
     * MAIDUUIDPan from that maid. Returns null when nothing matches.
     */
    public EntityLivingBase TheOGMaid(Entity entity){
    	
			EntityLivingBase MaidSearch = null;
			
			float MaidCheck = 0.1F;
			
	    	float fe3 = (float)MaidCheck * 2.0F;
	        int ke1 = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - 1.0D);
	        int le1 = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + 1.0D);
	        int ie2 = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - 1.0D);
	        int ie1 = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + 1.0D);
	        int je2 = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - 1.0D);
	        int je1 = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + 1.0D);

	       List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)ke1, (double)ie2, (double)je2, (double)le1, (double)ie1, (double)je1));
	        
	        
	        for(int ke2 = 0; ke2 < Maidlist.size(); ke2++){
	    		
	    		Entity TheMaid = Maidlist.get(ke2);
	    		
	    		if(TheMaid instanceof EntityLivingBase){
	    		
		    		
		    		boolean IsOKMaid = ((TheMaid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMaid + "").substring(0, 18).contains("EntityLittleMaid['"));
		    		
			    		if(TheMaid instanceof EntityTameable && IsOKMaid == true){
			    			
			    			String TheMaidUuid = TheMaid.func_110124_au() + "";
			    			
			    			if((entity.func_110124_au() + "").contains(TheMaidUuid)){
			    				
			    				MaidSearch = (EntityLivingBase) TheMaid;
			    				// the marker is cleared once matched
			    				TheMaid.getEntityData().func_82580_o(MAIDUUIDPan);
			    				
			    			}
			    		}
	    		}
	    	}
		return MaidSearch;
		}
    

    
    /**
     * Finds something for the maid to hit, using two scans around entity. The first, ±1.2 blocks,
     * finds the matching maid and its func_70902_q owner (Masta); without a maid the method
     * returns null. The second, with floored bounds ±2.2 (at x 10.5 it spans 8 to 12), walks every
     * nearby entity. The result is returned only when its func_110143_aJ value is above 0.
     */
    public EntityLivingBase TargetChecking(ItemStack itemhere, EntityLivingBase entity, boolean IsForATK){
    	
    	//returns the targeted entity when found, otherwise null
    	
    	EntityLivingBase Masta = null;

    	
    	EntityLivingBase MaidSearch = null;
		
		float MaidCheck = 0.1F;
		
    	float fe3 = (float)MaidCheck * 2.0F;
        int ke1 = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - 1.0D);
        int le1 = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + 1.0D);
        int ie2 = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - 1.0D);
        int ie1 = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + 1.0D);
        int je2 = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - 1.0D);
        int je1 = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + 1.0D);

       List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)ke1, (double)ie2, (double)je2, (double)le1, (double)ie1, (double)je1));
        
        
        for(int ke2 = 0; ke2 < Maidlist.size(); ke2++){
    		
    		Entity TheMaid = Maidlist.get(ke2);
    		
    		if(TheMaid instanceof EntityLivingBase){
    		
	    		
	    		boolean IsOKMaid = ((TheMaid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMaid + "").substring(0, 18).contains("EntityLittleMaid['"));
	    		
		    		if(TheMaid instanceof EntityTameable && IsOKMaid == true){
		    			
		    			EntityLivingBase ownerkeeper = null;
		    			ownerkeeper = ((EntityTameable)TheMaid).func_70902_q();

		    			String TheMaidUuid = TheMaid.func_110124_au() + "";
		    			
		    			if((entity.func_110124_au() + "").contains(TheMaidUuid)){
		    				
		    				MaidSearch = (EntityLivingBase) TheMaid;
		    				Masta = ownerkeeper;
		    				
		    			}
		    		}
    		}

            
    	}
        
        if(MaidSearch != null){
				
				float rangeCheck =0.6F;
				float f3 = (float)rangeCheck * 2.0F;
				EntityLivingBase targeted = null;
				int k1 = MathHelper.func_76128_c(entity.field_70165_t - (double)f3 - 1.0D);
		        int l1 = MathHelper.func_76128_c(entity.field_70165_t + (double)f3 + 1.0D);
		        int i2 = MathHelper.func_76128_c(entity.field_70163_u - (double)f3 - 1.0D);
		        int i1 = MathHelper.func_76128_c(entity.field_70163_u + (double)f3 + 1.0D);
		        int j2 = MathHelper.func_76128_c(entity.field_70161_v - (double)f3 - 1.0D);
		        int j1 = MathHelper.func_76128_c(entity.field_70161_v + (double)f3 + 1.0D);
		        
		        List<Entity> list = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)k1, (double)i2, (double)j2, (double)l1, (double)i1, (double)j1));
		        for(int k2 = 0; k2 < list.size(); k2++){
		
		        	Entity target = list.get(k2);
		        	
		        	// A candidate must be an EntityLiving other than entity. Entities with the
		        	// player prefix count only under Main.cfg_PVPMODE.
		        	if(target instanceof EntityLiving && target != entity && (((target + "").substring(0, 16).contains("EntityPlayerMP['") == false) || Main.cfg_PVPMODE == true)){
		        		EntityLiving ent = (EntityLiving)target;
		        		
		        		EntityLivingBase checkothermasta = null;
		        		
		        		boolean isSameTeam = false;
		        		
		        		// Looks at the candidate's own func_70638_az. If that entity is tameable,
		        		// its owner goes into checkothermasta, and func_184191_r against entity
		        		// sets isSameTeam.
		        		if(ent.func_70638_az() != null){
		        			if(ent.func_70638_az() instanceof EntityTameable){
			        			checkothermasta = ((EntityTameable)ent.func_70638_az()).func_70902_q();
			        		}
		        			
		        			if(ent.func_70638_az().func_184191_r(entity)){
		        				isSameTeam = true;
		        			}
		        		}
		        		
		        		boolean MaidTarget = false;
		        		
		        		if(MaidSearch instanceof EntityLiving){
		        			EntityLivingBase MaidsLivingEnemy = ((EntityLiving) MaidSearch).func_70638_az();
			        		if(MaidsLivingEnemy != null){
				        		if(MaidsLivingEnemy == ent){
				        			MaidTarget = true;
					        	}
			        		}
			        	}
		        		
		        		// A candidate qualifies when any of these holds: its func_70638_az is
		        		// entity or Masta; that target's owner is Masta; the maid's func_70638_az
		        		// is the candidate; or isSameTeam. Candidates with a maid prefix are never
		        		// chosen.
		        		boolean FellowMaid = checkothermasta == Masta && Masta != null;
		        		
		        		boolean MaidEnemy = (ent.func_70638_az() == entity ||
		        				(ent.func_70638_az() == Masta && Masta != null) ||
		        				FellowMaid ||
		        				MaidTarget
		        						|| isSameTeam);
		        		
		        		
		        		boolean TargetIsMaid = ((ent + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (ent + "").substring(0, 18).contains("EntityLittleMaid['"));
		        		
		        		// Later qualifying candidates overwrite earlier ones, so the last one in
		        		// list order wins.
		        		if(MaidEnemy && !TargetIsMaid){
		        			targeted = ent;
		        		}
		        	}
		        	// Fallback while nothing is chosen yet: an int tag NEWENEMY.<func_110124_au>
		        	// above 0 on the maid selects that entity. This test runs for every entity in
		        	// the box, including those the first test rejected.
		        	if(targeted == null){
		        		if(MaidSearch.getEntityData().func_74762_e("NEWENEMY." + target.func_110124_au()) > 0){
				       		if (target instanceof EntityLivingBase)
				            {
				       			targeted = (EntityLivingBase)target;
				            }
				        }
		        	}
		    	}
				// A chosen entity whose func_110143_aJ value is 0 or less yields null, the same as
				// finding nothing.
				if(targeted != null && targeted.func_110143_aJ() > 0){
					return targeted;
				}
				else {
					return null;
				}
        }
		return null;
    }
    	    
}
