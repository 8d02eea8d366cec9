/*
 * Makes a maid-only item whose update method, given a stack, world and entity, decides whether a
 * maid whose func_184592_cb item is a shield should be shielding. It adds or removes a fixed speed
 * modifier to match. A maid is recognised from the start of the entity's toString text, and an
 * avatar is first mapped back to its maid by TheOGMaid. A countdown on the stack under
 * lmmlcmSHIELDED and a broken flag on the entity limit how often shielding can start. Using the
 * item as a player that is not a maid avatar shows a warning and fails.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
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

public class MaidShieldEvent extends MaidOnlyItem implements IHasModel
{
	
    /**
     * Built from fixed bytes by name, so every instance and every load gets the same UUID, and
     * presence checks match by that UUID.
     */
    protected static final UUID SPEED_CHANGE_UUID = UUID.nameUUIDFromBytes("lmmlcmSpeedChange".getBytes());
	/**
	 * Operation 0 adds -0.3 directly to the attribute's value.
	 */
	private AttributeModifier slowing = new AttributeModifier(SPEED_CHANGE_UUID, "lmmlcmSpeedChange", -0.3D, 0);
	
	public MaidShieldEvent(String name)
	{
       
		this.field_77777_bU = 1;
		this.func_77656_e(10);

		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(CreativeTabs.field_78040_i); //SPECIFIES WHICH OF THE CREATIVE TABS TO SHOW
		// Each construction adds this instance to ModItems.ITEMS once, so building two items with
		// one name registers both.
		ModItems.ITEMS.add(this);
	}
	
	@Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
        tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
        tooltip.add(TextFormatting.DARK_GRAY + "Is used automatically by maids when it is in their inventory.");
        tooltip.add(TextFormatting.YELLOW + "This item will make your maid able to use shields.");

        // The extra lines show only while either shift key is down as the tooltip is built.
        if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
        	tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
        } else
        {
        	tooltip.add(TextFormatting.DARK_GRAY  + "Although not an exact science, it is");
        	tooltip.add(TextFormatting.DARK_GRAY  + " still a wonder why maids won't use shields.");
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

	/**
	 * Hands out the same modifier instance the update logic adds and removes, so callers can test
	 * for it or remove it.
	 */
	public AttributeModifier GetAttribute()
	{
		return this.slowing;
	}
	
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
	{
		// Runs before the stack's tag is read, and the next lines use that tag with no null check.
		Helper.checkTags(itemhere);
		NBTTagCompound nbt = itemhere.func_77978_p();
		// Read once per call, and the decrement at the end writes from this value, so a positive
		// count overrides any zero written earlier in the same call; 5 becomes 4 even if a branch
		// wrote 0.
		int ShieldActivity = nbt.func_74762_e("lmmlcmSHIELDED");
		// Any positive lmmlcmSHIELDBROKE value on the entity stops a new shield cycle from
		// starting.
		boolean brokenshield = (entity.getEntityData().func_74762_e("lmmlcmSHIELDBROKE")>0);
	
		boolean IsMaid = (entity+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") || (entity+"").substring(0,18).contains("EntityLittleMaid['");
		if (IsMaid) {
			// If no matching maid is found, entity becomes null, the type checks fail and the
			// stack counter is set to 0.
			if ((entity+"").substring(0,26).contains("EntityLittleMaidAvatarMP['")) {entity = TheOGMaid(entity);}
			if ((entity instanceof EntityLivingBase) && (entity instanceof EntityTameable)) {
				EntityLivingBase user = (EntityLivingBase)entity;

				if (user.func_184592_cb().func_77973_b() instanceof ItemShield){
					EntityTameable pet = (EntityTameable) entity;
					EntityLivingBase masta = pet.func_70902_q();
				
					float rangeCheck=(float)3.0;
					boolean NEEDSHIELD= false;
				
					// A range of 3 doubled gives 6, and the box adds one more before flooring; at
					// x=10.5 it spans floor(3.5)=3 to floor(17.5)=17.
					float f3 = rangeCheck * 2.0F;
					int targetnum = 0;
			    
					int minX = MathHelper.func_76128_c(entity.field_70165_t - (double)f3 - 1.0D);
					int maxX = MathHelper.func_76128_c(entity.field_70165_t + (double)f3 + 1.0D);
					int minY = MathHelper.func_76128_c(entity.field_70163_u - (double)f3 - 1.0D);
					int maxY = MathHelper.func_76128_c(entity.field_70163_u + (double)f3 + 1.0D);
					int minZ = MathHelper.func_76128_c(entity.field_70161_v - (double)f3 - 1.0D);
					int maxZ = MathHelper.func_76128_c(entity.field_70161_v + (double)f3 + 1.0D);

					List<Entity> list = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)minX, (double)minY, (double)minZ, (double)maxX, (double)maxY, (double)maxZ));
					for (int k2 = 0; k2 < list.size(); ++k2)
					{
						Entity target = list.get(k2);

						if (target instanceof EntityLiving){
							EntityLiving ent = (EntityLiving)target;
							// Counts each living entity that Helper.CheckForAllyHelp accepts,
							// passing the maid twice and its owner.
							if (Helper.CheckForAllyHelp(ent, user, masta, user)) {targetnum++;}	
						}
					}
					// With no counted entities, a non-null func_70638_az on the maid itself counts
					// as one threat.
					if ((entity instanceof EntityLiving) && targetnum==0 && ((EntityLiving)entity).func_70638_az()!= null) {targetnum++;}
					if (entity instanceof EntityCreeper) {
						EntityCreeper creeper = (EntityCreeper)entity;
						if (creeper.func_146078_ca())
						{
							NEEDSHIELD = true;
						}
					}
					// Starting needs a threat, a counter at or below zero and no broken flag. The
					// 60 survives this call because the last line uses the old value, so on the
					// next call the counter is 60, this line cannot fire, and 60 calls of
					// countdown follow.
					if (targetnum > 0 && ShieldActivity <= 0 && !brokenshield) {NEEDSHIELD = true; nbt.func_74768_a("lmmlcmSHIELDED", 60);}
					if (NEEDSHIELD) {
						// The entity-side lmmlcmSHIELDED is rewritten to 40 on each call that
						// needs the shield.
						user.getEntityData().func_74768_a("lmmlcmSHIELDED", 40);
						// Adds the modifier only when it is absent, because the attribute rejects
						// a second modifier with the same UUID.
						if (!user.func_110148_a(SharedMonsterAttributes.field_111263_d).func_180374_a(this.slowing)) {
							user.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(this.slowing);}
	        	
					} else if (user.func_110148_a(SharedMonsterAttributes.field_111263_d).func_180374_a(this.slowing)) {user.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(this.slowing);}
				} else {nbt.func_74768_a("lmmlcmSHIELDED", 0);
			// Without a shield, both counters are cleared and the slowdown is removed.
			user.getEntityData().func_74768_a("lmmlcmSHIELDED", 0);
			if (user.func_110148_a(SharedMonsterAttributes.field_111263_d).func_180374_a(this.slowing)) {user.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(this.slowing);}}
			} else {nbt.func_74768_a("lmmlcmSHIELDED", 0);}
		} else {nbt.func_74768_a("lmmlcmSHIELDED", 0);}
		// Counts down from the value read at the start of the call, so a counter of 1 ends at 0
		// and a trigger is possible on the call after that.
		if (ShieldActivity > 0) {nbt.func_74768_a("lmmlcmSHIELDED", (ShieldActivity-1));}
	}
	
	  /**
	   * Tags the avatar with its UUID under ConsummableK, then searches a small box for a tameable
	   * entity that looks like a maid and has the same UUID. Both UUID strings have equal length,
	   * so containment means equality. It clears the key on the match and returns the last match,
	   * or null; at x=10.5 the box spans floor(9.3)=9 to floor(11.7)=11.
	   */
	  public EntityLivingBase TheOGMaid(Entity entity)
	  {
		  entity.getEntityData().func_74778_a("ConsummableK", entity.func_110124_au()+"");
		  
			EntityLivingBase MaidSearch = null;
			float MaidCheck=(float)0.1;
			float fe3 = MaidCheck * 2.0F;
			
			int maidMinX = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - 1.0D);
			int maidMaxX = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + 1.0D);
			int maidMinY = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - 1.0D);
			int maidMaxY = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + 1.0D);
			int maidMinZ = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - 1.0D);
			int maidMaxZ = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + 1.0D);
   
			List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)maidMinX, (double)maidMinY, (double)maidMinZ, (double)maidMaxX, (double)maidMaxY, (double)maidMaxZ));
			for (int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
			{
				Entity TheMaid = Maidlist.get(ke2);
				if (TheMaid instanceof EntityLivingBase) {
					boolean IsOKMaid = (TheMaid+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") || (TheMaid+"").substring(0,18).contains("EntityLittleMaid['");
					if (TheMaid instanceof EntityTameable && IsOKMaid) {
						String TheMaidUuid = TheMaid.func_110124_au() + "";
						if ((entity.func_110124_au()+"").contains(TheMaidUuid)){MaidSearch=(EntityLivingBase) TheMaid; MaidSearch.getEntityData().func_82580_o("ConsummableK");}
					}
				}
				}
			
			return MaidSearch;
	  }
	
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
    	ItemStack itemstack = playerIn.func_184586_b(handIn);
    	EntityLivingBase living = (EntityLivingBase)playerIn;
    	String Warning = DepriveWarn(playerIn);
    	// Only a player whose toString contains the avatar marker gets SUCCESS; any other player
    	// sees the DepriveWarn text and gets FAIL, with the stack unchanged either way.
    	if (!((living+"").contains("EntityLittleMaidAvatarMP['")))
    	{
    		playerIn.func_146105_b(new TextComponentString(Warning), true);

    		return new ActionResult(EnumActionResult.FAIL, itemstack);
    	}

    	return new ActionResult(EnumActionResult.SUCCESS, itemstack);
    }

	@Override
	public void registerModels() 
	
	
	{
		// Registers the "inventory" model variant for metadata 0.
		Main.proxy.registerItemRenderer(this, 0, "inventory");
		
	}
}
