// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.registry.VillagerRegistry: villager professions, careers, trades and village pieces.
package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class VillagerRegistry {
	private static final VillagerRegistry INSTANCE = new VillagerRegistry();
	private final List<IVillageCreationHandler> villageCreationHandlers = new ArrayList<IVillageCreationHandler>();

	public static VillagerRegistry instance() {
		return INSTANCE;
	}

	public void registerVillageCreationHandler(IVillageCreationHandler handler) {
		// Every handler is appended and duplicates are kept; Forge stores them by component class,
		// so a second handler for the same class replaces the first.
		this.villageCreationHandlers.add(handler);
	}

	public List<IVillageCreationHandler> getVillageCreationHandlers() {
		return Collections.unmodifiableList(this.villageCreationHandlers);
	}

	public interface IVillageCreationHandler {
		StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int i);

		Class<?> getComponentClass();

		StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight villagePiece, StructureVillagePieces.Start startPiece, List<StructureComponent> pieces, Random random, int p1, int p2, int p3, EnumFacing facing, int p5);
	}

	public static class VillagerProfession extends IForgeRegistryEntry.Impl<VillagerProfession> {
		private final List<VillagerCareer> careers = new ArrayList<VillagerCareer>();

		/**
		 * The texture and zombie texture are ignored; Forge keeps them for the villager's skins.
		 */
		public VillagerProfession(String name, String texture, String zombie) {
			this.setRegistryName(new ResourceLocation(name));
		}

		// the first career when the id is unknown
		public VillagerCareer getCareer(int id) {
			return id >= 0 && id < this.careers.size() ? this.careers.get(id) : this.careers.get(0);
		}

		private void register(VillagerCareer career) {
			career.id = this.careers.size();
			this.careers.add(career);
		}
	}

	public static class VillagerCareer {
		private final String name;
		private int id;
		private final List<List<EntityVillager.ITradeList>> trades = new ArrayList<List<EntityVillager.ITradeList>>();

		public VillagerCareer(VillagerProfession parent, String name) {
			this.name = name;
			parent.register(this);
		}

		public String getName() {
			return this.name;
		}

		// levels start at 1 and may only grow by one at a time
		public VillagerCareer addTrade(int level, EntityVillager.ITradeList... trades) {
			if (level <= 0 || level > this.trades.size() + 1) throw new IllegalArgumentException("Trade level " + level + " after " + this.trades.size() + " levels");
			if (level == this.trades.size() + 1) this.trades.add(new ArrayList<EntityVillager.ITradeList>());
			Collections.addAll(this.trades.get(level - 1), trades);
			return this;
		}

		// indexed from 0 as the villager asks it (career level - 1); null beyond the last level
		public List<EntityVillager.ITradeList> getTrades(int level) {
			return level >= 0 && level < this.trades.size() ? Collections.unmodifiableList(this.trades.get(level)) : null;
		}
	}
}
