/*
 * Defines one consumable item class shared by several slips, charms and sakes. Comparing `this`
 * against ModItems constants picks both the tooltip text and the effect. Three paths reach
 * ConsummableActions: a player finishing a use, a player applying the item to a maid, and a maid
 * using an item she carries. That method adds potion effects or raises the "lmmlcmGODHOOD" integer
 * kept in the entity's data. Maids are recognised by the string form of the entity. A "STOPUSE"
 * tag on the stack limits direct maid application to one per use, and PartnerGodHood reports a
 * maid's new value to her master.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class ConsummableItem extends Item implements IHasModel
{
	public ConsummableItem(String name) //name this item
	{
			func_77655_b(name);
			setRegistryName(name);
			func_77637_a(CreativeTabs.field_78040_i); // Tools tab
			// Construction has a side effect: every instance created is appended to the shared
			// ModItems.ITEMS list.
			ModItems.ITEMS.add(this); //adds it to the ModItems itemlist
	}
	
	/**
	 * How long it takes to use or consume an item
	 */
	public int func_77626_a(ItemStack stack)
	{
	  // Fixed for every item of this class, so each kind takes the same use time before
	  // func_77654_b runs.
	  return 16;
	}
	
	/**
	 * Adds two generic lines, then one effect line for each matching ModItems constant. It then
	 * adds a flavour line if either shift key is down when the tooltip is built, or a hint line if
	 * not. An item matching no constant gets only the generic and shift lines.
	 */
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
		tooltip.add(TextFormatting.GREEN + "[ Also usable by Maids ]");
		tooltip.add(TextFormatting.DARK_GRAY +  "You can apply it to maid directly or let them use it by themselves.");
		if(this == ModItems.VENGEANCE_SLIP){
		tooltip.add(TextFormatting.BLUE +  "Temporarily deflects enemy attacks.");}
		if(this == ModItems.EXORCISM_S_SLIP){
			tooltip.add(TextFormatting.AQUA +  "Slightly" + TextFormatting.GRAY +  " damages nearby enemies.");}
		if(this == ModItems.EXORCISM_M_SLIP){
			tooltip.add(TextFormatting.GOLD +  "Moderately" + TextFormatting.GRAY + " damages nearby enemies.");}
		if(this == ModItems.EXORCISM_L_SLIP){
			tooltip.add(TextFormatting.RED +  "Greatly" +  TextFormatting.GRAY + " damages nearby enemies.");}
		if(this == ModItems.CHARM_SMALL){
			tooltip.add(TextFormatting.DARK_AQUA +  "Increases Godhood by 1 level.");}
		if(this == ModItems.CHARM_MAX){
			tooltip.add(TextFormatting.YELLOW +  "Increases Godhood to max.");}
		if(this == ModItems.STEEL_FIST_SAKE){
			tooltip.add(TextFormatting.GOLD +  "Temporarily increases Attack Power.");}
		if(this == ModItems.STEEL_SOUL_SAKE){
			tooltip.add(TextFormatting.AQUA +  "Temporarily increases defense.");}
		if(Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
        {
	       if(this == ModItems.VENGEANCE_SLIP){
	        tooltip.add(TextFormatting.GRAY + "Paper depicting karmic backlash.");}
	       // The three exorcism sizes share one flavour line.
	       if(this == ModItems.EXORCISM_L_SLIP || this == ModItems.EXORCISM_M_SLIP || this == ModItems.EXORCISM_S_SLIP){
		        tooltip.add(TextFormatting.GRAY + "Paper depicting holy incantation.");}
	       if(this == ModItems.CHARM_SMALL){
		        tooltip.add(TextFormatting.GRAY + "Protects travelers from danger.");}
	       if(this == ModItems.CHARM_MAX){
			        tooltip.add(TextFormatting.GRAY + "Charm imbued with the breath of the gods.");}
	       if(this == ModItems.STEEL_FIST_SAKE || this == ModItems.STEEL_SOUL_SAKE){
			        tooltip.add(TextFormatting.GRAY + "Sake brewed with the spirit of steel.");}
        }
        else
        {
                tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
        }
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
	
	/**
	 * Applies the item to the player once it has been used up
	 */
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving){
		// A missing key reads as 0, so an entity never given a charm counts as GodHood 0.
		int godhood = entityLiving.getEntityData().func_74762_e("lmmlcmGODHOOD");
		boolean godcheck = godhood > 2;
		boolean itemcheck = this == ModItems.CHARM_MAX || this  == ModItems.CHARM_SMALL;
		// Every branch below that acts requires this to be false, meaning the entity's string form
		// does not name the world 'MpServer'.
		boolean worldOk = (entityLiving + "").contains(", l='MpServer',");

		// A charm used at GodHood 3 or more is refused with a message only, and the stack is not
		// shrunk. Non-player users get nothing in any branch.
		if(itemcheck && godcheck){
			if(entityLiving instanceof EntityPlayer && !worldOk)
			{
				EntityPlayer entityplayer = (EntityPlayer)entityLiving;
				entityplayer.func_146105_b(new TextComponentString(TextFormatting.GREEN + "Your God Hood is already at maximum"), false);								
			}
		}
		
		else if(entityLiving instanceof EntityPlayer && !worldOk)
		{
			EntityPlayer entityplayer = (EntityPlayer)entityLiving;
			// Passing false applies the effect without checking what is already active. Exactly
			// one item is then removed.
			ConsummableActions(entityLiving, false);
		    stack.func_190918_g(1);


			
			if(this == ModItems.CHARM_MAX || this  == ModItems.CHARM_SMALL)
			{
				// Re-read after the action so the message shows the new value.
				int Godhood = entityLiving.getEntityData().func_74762_e("lmmlcmGODHOOD");
				if (Godhood > 3){
					// Values above 3 are clamped back to 3 and a charm is handed back.
					entityLiving.getEntityData().func_74768_a("lmmlcmGODHOOD", 3);
					entityplayer.func_146105_b(new TextComponentString(TextFormatting.GREEN + "Your God Hood Cannot go any Higher."), true);

					//give the wasted charm back
			        ItemStack clone = new ItemStack(ModItems.CHARM_SMALL, 1);

			        // The returned charm is CHARM_SMALL by default, or CHARM_MAX when the value
			        // exceeded 4. For example, a stored 6 gives CHARM_MAX.
			        if(Godhood > 4) { clone = new ItemStack(ModItems.CHARM_MAX, 1);}
					clone.func_190920_e(1);
					// If the stack still holds items, the clone is replaced by a one-item copy of
					// the used stack. Only when the stack is now empty is the clone's item given
					// through func_145779_a.
					if (stack.func_190916_E() != 0)
			        {
			            clone = stack.func_77946_l();
			            clone.func_190920_e(1);
						entityplayer.func_191521_c(clone);

			        }
					else
					{
						entityplayer.func_145779_a(clone.func_77973_b(), 1);
			        }
				}
				else{
					String line = "Your God Hood is now : ";
					// Colour scale: 3 or more green, 2 yellow, 1 red, 0 or below gray.
					if(Godhood >= 3){
						entityplayer.func_146105_b(new TextComponentString(TextFormatting.GREEN + line + Godhood), false);}
					else if(Godhood == 2){
						entityplayer.func_146105_b(new TextComponentString(TextFormatting.YELLOW + line + Godhood), false);}
					else if(Godhood == 1){
						entityplayer.func_146105_b(new TextComponentString(TextFormatting.RED + line + Godhood), false);}
					else if(Godhood <= 0){
						entityplayer.func_146105_b(new TextComponentString(TextFormatting.GRAY + line + Godhood), false);}
				}
			}

		}
        return stack;
	}

	/**
	 * Applies the item's effects to the entity.
	 * With checkforapplied set, effects that are already active are skipped and the result tells
	 * whether anything was applied; otherwise it always returns true.
	 */
	public boolean ConsummableActions(EntityLivingBase entityLiving, boolean checkforapplied){
		int ActualGodHood= entityLiving.getEntityData().func_74762_e("lmmlcmGODHOOD");
		boolean ok = false;
		
		//------------------ Slip Stuff --------------------
		if(this == ModItems.VENGEANCE_SLIP && (!checkforapplied || !entityLiving.func_70644_a(ModPotions.VENGEANCE)  && checkforapplied))
		{
			entityLiving.func_70690_d(new PotionEffect(ModPotions.VENGEANCE, 6000, 0, false, false));
			ok = true;
		}

		//------------------ Slips --------------------
		if(!checkforapplied || !entityLiving.func_70644_a(ModPotions.EXORCISM) && checkforapplied)
		{
			if(this == ModItems.EXORCISM_S_SLIP)
			{
				entityLiving.func_70690_d(new PotionEffect(ModPotions.EXORCISM, 40, 0, false, false));
			    ok = true;
			}
			if(this == ModItems.EXORCISM_M_SLIP)
			{
				entityLiving.func_70690_d(new PotionEffect(ModPotions.EXORCISM, 40, 1, false, false));
			    ok = true;
			}
			if(this == ModItems.EXORCISM_L_SLIP)
			{
				entityLiving.func_70690_d(new PotionEffect(ModPotions.EXORCISM, 40, 2, false, false));
			    ok = true;
			}
		} 

		//--------------------- God hood stuffs -----------------------
		boolean yah = ActualGodHood > 2;
		// In checking mode the GodHood part is skipped once the stored value is 3 or more.
		if(!checkforapplied || !yah && checkforapplied)
		{
			boolean yeh = ActualGodHood == 0;
			//FinishCharm_Small
			if(func_77658_a().contains(ModItems.CHARM_SMALL.func_77658_a()))
			{
				int Godhood = entityLiving.getEntityData().func_74762_e("lmmlcmGODHOOD");
				// No cap is applied here. For example, 2 becomes 3, and callers handle anything
				// above.
				Godhood = Godhood + 1; 
				entityLiving.getEntityData().func_74768_a("lmmlcmGODHOOD", Godhood);
				ok = true;
			}

			//FinishCharm_Max
			else if(func_77658_a().contains(ModItems.CHARM_MAX.func_77658_a()) && (!checkforapplied || yeh && checkforapplied) )
			{
				int Godhood = entityLiving.getEntityData().func_74762_e("lmmlcmGODHOOD");
				// The value becomes 3 unless it already was 3, in which case it becomes 6.
				if(Godhood != 3) {entityLiving.getEntityData().func_74768_a("lmmlcmGODHOOD", 3);}
				else {entityLiving.getEntityData().func_74768_a("lmmlcmGODHOOD", 6);}
				ok = true;
			}
		}

		// Without checking the result is always true. With checking it is true only if some branch
		// above set ok, which callers use to decide whether to consume an item.
		if(!checkforapplied || checkforapplied && ok)
		{return true;}

		return false;
	}
	
	/**
	 * Applies the item to a maid the player interacts with.
	 */
	@Override
	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand)
	{
		// Maid detection looks for a class-name prefix in the first 18 or 26 characters of the
		// entity's string form.
		boolean isMaid = (target + "").substring(0, 18).contains("EntityLittleMaid['") || (target + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['");
		boolean worldOk = (target + "").contains(", l='MpServer',");
		// Returning false leaves the interaction unhandled for non-maids, non-tameable entities,
		// and worlds named 'MpServer'.
		if (!isMaid || !(target instanceof EntityTameable) || worldOk) {
			return false;
		}
		
		Helper.checkTags(stack);
		NBTTagCompound nbt = stack.func_77978_p();
		
		EntityTameable pet = (EntityTameable)target;
		boolean isMaster = playerIn == pet.func_70902_q();

		// Once set, STOPUSE stays on the stack until func_77615_a removes it, so a held use
		// applies at most once. While it is set this method returns false.
		if(!nbt.func_74767_n("STOPUSE"))
		{
			// A non-owner can apply items only when Main.cfg_AbleToFeedOthersMaid is set. Either
			// way the interaction counts as handled.
			if(!isMaster && !Main.cfg_AbleToFeedOthersMaid)
			{
				playerIn.func_146105_b(new TextComponentString("This is not your maid..."), true);
			}
			else
			{
				boolean nah = this == ModItems.CHARM_MAX || this  == ModItems.CHARM_SMALL;
				boolean yah = target.getEntityData().func_74762_e("lmmlcmGODHOOD") > 2;
				// A charm is refused when the maid's GodHood is already 3 or more. Nothing is
				// consumed and STOPUSE stays unset.
				if(nah && yah)
				{
					playerIn.func_146105_b(new TextComponentString(TextFormatting.GREEN + "Your partner cannot have a higher GodHood."), false);
				}
				else
				{
					// The flag is set before applying so a repeated interaction during the same
					// use does nothing.
					nbt.func_74757_a("STOPUSE", true);
					ConsummableActions(target, false);

					//do the PartnerGodHood only if it's an actual charm
					if(nah) {
						// Called after the action so the master sees the updated value.
						PartnerGodHood(playerIn, target);
					}
				    stack.func_190918_g(1);
				}
			}
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * what happens when you stop using it.
	 */
	public void func_77615_a(ItemStack stack, World ZAWorld, EntityLivingBase player, int parsec) {
		Helper.checkTags(stack);
		NBTTagCompound nbt = stack.func_77978_p();
		// Clearing the flag lets the next interaction with a maid apply the item again.
		nbt.func_82580_o("STOPUSE");
	}
   /**
    * does the timer
    */
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
   {
      ItemStack itemstack = playerIn.func_184586_b(handIn);
	  // When Main.cfg_ONLYMAIDS is set, a player without the field_75098_d capability flag gets
	  // PASS and cannot start using the item.
	  if(!playerIn.field_71075_bZ.field_75098_d && Main.cfg_ONLYMAIDS){return new ActionResult(EnumActionResult.PASS, itemstack);}
      // Starting the hand use is what later leads to func_77654_b once func_77626_a ticks have
      // passed.
      playerIn.func_184598_c(handIn);
	  return new ActionResult(EnumActionResult.SUCCESS, itemstack);
   }
	
	/**
	 * Lets a maid carrying the item use it by herself when there are enemies around.
	 */
	@Override
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
	{
		// Runs for whatever entity holds the stack. Only maids, or maid avatars, act on it.
		boolean IsMaid = (entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (entity + "").substring(0, 18).contains("EntityLittleMaid['");
		
		if(IsMaid)
		{
			//the avatar holds the inventory, so look up the maid behind it
			if ((entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) {
				// TheOGMaid may return null, and then the instanceof check below fails and nothing
				// is used.
				entity = TheOGMaid(entity);
			}
			if(entity instanceof EntityLivingBase && entity instanceof EntityTameable)
			{
				EntityLivingBase user  =  (EntityLivingBase) entity;
				EntityTameable pet =  (EntityTameable) entity;
				EntityLivingBase masta = pet.func_70902_q();
				
				boolean nah = itemhere.func_77973_b().func_77658_a().contains(ModItems.CHARM_MAX.func_77658_a()) || itemhere.func_77973_b().func_77658_a().contains(ModItems.CHARM_SMALL.func_77658_a());
				
				float rangeCheck = 3.0F;
				// The box reaches 7 blocks each way before flooring. For example, x = 10.5 gives
				// minX = floor(3.5) = 3 and maxX = floor(17.5) = 17.
				float f3 = rangeCheck * 2.0F;
				int targetnum = 0;
				int minX = MathHelper.func_76128_c(entity.field_70165_t - f3 - 1.0D);
				int maxX = MathHelper.func_76128_c(entity.field_70165_t + f3 + 1.0D);
				int minY = MathHelper.func_76128_c(entity.field_70163_u - f3 - 1.0D);
				int maxY = MathHelper.func_76128_c(entity.field_70163_u + f3 + 1.0D);
				int minZ = MathHelper.func_76128_c(entity.field_70161_v - f3 - 1.0D);
				int maxZ = MathHelper.func_76128_c(entity.field_70161_v + f3 + 1.0D);
				List<Entity> list = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ));
			
				for (int k2 = 0; k2 < list.size(); ++k2) 
				{
					Entity target  = list.get(k2);
					if (!(target instanceof EntityLiving)) {}
					else 
					{	
					EntityLiving ent   = (EntityLiving) target;
						// Counts nearby living entities for which Helper.CheckForAllyHelp holds.
						// The query already excludes the maid herself.
						if(Helper.CheckForAllyHelp(ent, user, masta, user))
						{
							targetnum = targetnum+1;
						}
					}
				}

				//a boss anywhere in the world that the maid should react to
				boolean isBoss = false;
				// Scans every entity in world.field_72996_f, skipping non-EntityLiving ones and
				// those for which func_184222_aU is true. One match anywhere sets isBoss.
				for (Entity entityHere : world.field_72996_f)
				{
					if (!(entityHere instanceof EntityLiving) || entityHere.func_184222_aU()) {}
					else 
					{
						EntityLiving ent   = (EntityLiving) entityHere;
						if(Helper.CheckForAllyHelp(ent, user, masta, user))
						{
							isBoss = true;
						}
					}
				}

				// With no counted neighbours but a non-null func_70638_az, the maid still counts
				// one target.
				if(entity instanceof EntityLiving && targetnum == 0 && ((EntityLiving) entity).func_70638_az() != null){targetnum++;}

				// Because of precedence this reads as targetnum > 2 || (isBoss && not an exorcism
				// slip). So three or more targets trigger any item, while a boss alone triggers
				// everything but exorcism slips.
				if(targetnum > 2 || isBoss && !(itemhere.func_77973_b().func_77658_a().contains(ModItems.EXORCISM_S_SLIP.func_77658_a()) || itemhere.func_77973_b().func_77658_a().contains(ModItems.EXORCISM_M_SLIP.func_77658_a()) || itemhere.func_77973_b().func_77658_a().contains(ModItems.EXORCISM_L_SLIP.func_77658_a())))
				{
					// Checking mode means an item is consumed only when something was actually
					// applied.
					boolean shrinkit = ConsummableActions(user, true);
					if(shrinkit)
					{
						if(masta instanceof EntityLivingBase && nah) {EntityPlayer playerIn = (EntityPlayer)masta; PartnerGodHood(playerIn, user);	}

					    itemhere.func_190918_g(1);
					}
				}

				else if(targetnum > 0 && nah)
				{
					boolean shrinkit = ConsummableActions(user, true);
					if(shrinkit)
					{
						if(masta instanceof EntityLivingBase && nah) 
						{
							PartnerGodHood(masta, user);
						}
					    itemhere.func_190918_g(1);
					}
				} 
			}
		}

        // An empty tag compound is removed so the stack carries no tag at all, for instance once
        // STOPUSE has been cleared.
        if(itemhere.func_77942_o())
	    {
		    if(itemhere.func_77978_p().func_82582_d())
	        {
		        itemhere.func_77982_d((NBTTagCompound)null);
	        }
	    }
	}
	
	/**
	 * Finds the maid standing behind a maid avatar entity.
	 */
    public EntityLivingBase TheOGMaid(Entity entity)
    {
    	// Writes the avatar's own UUID string into its entity data under "ConsummableK". The key
    	// is removed from whichever maid matches below.
    	entity.getEntityData().func_74778_a("ConsummableK", entity.func_110124_au() + "");
    	EntityLivingBase MaidSearch = null;
      //Make a search box around the current entity position to grab any Maid's it may find
      float MaidCheck = 0.1F;
  	
      // The search box is small. With fe3 = 0.2 it spans floor(x - 1.2) to floor(x + 1.2) on each
      // axis, which is at most three blocks.
      float fe3 = MaidCheck * 2.0F;
      int maidMinX = net.minecraft.util.math.MathHelper.func_76128_c(entity.field_70165_t - fe3 - 1.0D);
      int maidMaxX = net.minecraft.util.math.MathHelper.func_76128_c(entity.field_70165_t + fe3 + 1.0D);
      int maidMinY = net.minecraft.util.math.MathHelper.func_76128_c(entity.field_70163_u - fe3 - 1.0D);
      int maidMaxY = net.minecraft.util.math.MathHelper.func_76128_c(entity.field_70163_u + fe3 + 1.0D);
      int maidMinZ = net.minecraft.util.math.MathHelper.func_76128_c(entity.field_70161_v - fe3 - 1.0D);
      int maidMaxZ = net.minecraft.util.math.MathHelper.func_76128_c(entity.field_70161_v + fe3 + 1.0D);
      List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB(maidMinX, maidMinY, maidMinZ, maidMaxX, maidMaxY, maidMaxZ));

      //Check through the list for maids
      for (int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
      {
			Entity TheMaid = Maidlist.get(ke2);
			if (TheMaid instanceof EntityLivingBase)
			{
				boolean IsOKMaid = (TheMaid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMaid + "").substring(0, 18).contains("EntityLittleMaid['");
				if (TheMaid instanceof EntityTameable && IsOKMaid)
				{
					String TheMaidUuid = TheMaid.func_110124_au() + "";
					// A candidate matches when the avatar's UUID string contains the candidate's
					// UUID string. The last match wins, and null is returned if none is found.
					if((entity.func_110124_au() + "").contains(TheMaidUuid))
			        {
						MaidSearch = (EntityLivingBase)TheMaid;
						MaidSearch.getEntityData().func_82580_o("ConsummableK");
	            }
				}
			}
	  }

      return MaidSearch;
    }

  /**
   * Tells the maid's master about the maid's new GodHood
   */
    private void PartnerGodHood(EntityLivingBase masta, EntityLivingBase target) {
    	int Godhood = target.getEntityData().func_74762_e("lmmlcmGODHOOD");
        String maidname;
        // Uses func_95999_t when func_145818_k_ is true, otherwise func_70005_c_.
        if (target.func_145818_k_()) { maidname = target.func_95999_t();} 
        else { maidname = target.func_70005_c_();}

        // Only a player master is told. Any other master gets no message, and the colours follow
        // the same scale as func_77654_b.
        if (masta instanceof EntityPlayer) 
        {
			EntityPlayer playerIn = (EntityPlayer) masta;
			if (Godhood >= 3) {
				playerIn.func_146105_b(new TextComponentString(TextFormatting.GREEN + "Your Maid " + TextFormatting.LIGHT_PURPLE + maidname + TextFormatting.GREEN + " has now " + Godhood + " of GodHood."), true);
			} else if (Godhood == 2) {
				playerIn.func_146105_b(new TextComponentString(TextFormatting.YELLOW + "Your Maid " + TextFormatting.LIGHT_PURPLE + maidname + TextFormatting.YELLOW + " has now " + Godhood + " of GodHood."), true);
			} else if (Godhood == 1) {
				playerIn.func_146105_b(new TextComponentString(TextFormatting.RED + "Your Maid " + TextFormatting.LIGHT_PURPLE + maidname + TextFormatting.RED + " has now " + Godhood + " of GodHood."), true);
			} else if (Godhood <= 0) {
				playerIn.func_146105_b(new TextComponentString(TextFormatting.GRAY + "Your Maid " + TextFormatting.LIGHT_PURPLE + maidname + TextFormatting.GRAY + " has now " + Godhood + " of GodHood."), true);
			}
		}
    }

    /**
	 * Shows the bow animation while the item is being used
	 */
    public EnumAction func_77661_b(ItemStack par1ItemStack) 
    {
		// The BOW action is the animation shown while the item is held in use.
		return EnumAction.BOW;
	}

	/**
	 * Registers the inventory model
	 */
	@Override
	public void registerModels() 
	{
		// Registers metadata 0 with the "inventory" variant through the mod's proxy.
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}

}
