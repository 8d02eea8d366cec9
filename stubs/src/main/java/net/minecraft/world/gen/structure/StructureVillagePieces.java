// Stand-in for Minecraft 1.12.2 net.minecraft.world.gen.structure.StructureVillagePieces: village pieces, as types that register and build (nothing is generated).
package net.minecraft.world.gen.structure;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class StructureVillagePieces {
	public static class PieceWeight {
		public Class<? extends Village> field_75090_a;
		public final int field_75088_b;
		public int field_75087_d;

		public PieceWeight(Class<? extends Village> pieceClass, int weight, int limit) {
			this.field_75090_a = pieceClass;
			this.field_75088_b = weight;
			this.field_75087_d = limit;
		}
	}

	public abstract static class Village extends StructureComponent {
		protected Village() {
		}

		protected Village(Start start, int type) {
			super(type);
		}

		protected static boolean func_74895_a(StructureBoundingBox box) {
			return box != null && box.field_78895_b > 10;
		}

		/**
		 * Returned unchanged here; Minecraft swaps blocks to suit the village's biome.
		 */
		protected IBlockState func_175847_a(IBlockState blockstateIn) {
			return blockstateIn;
		}

		protected VillagerRegistry.VillagerProfession chooseForgeProfession(int count, VillagerRegistry.VillagerProfession prof) {
			return prof;
		}
	}

	public static class Start extends Village {
		public Start() {
		}
	}

	public static class House4Garden extends Village {
		public House4Garden() {
		}

		public House4Garden(Start start, int type, Random rand, StructureBoundingBox box, EnumFacing facing) {
			super(start, type);
			// Only the box is kept; Minecraft also applies the facing.
			this.field_74887_e = box;
		}
	}
}
