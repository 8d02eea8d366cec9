/*
 * Village house piece that acts as its own Forge village creation handler, as the trader house
 * does, but under the name "PokemonSellerHouse" and with Reference.POKEMON_SELLER as its
 * profession. init must run first, so that the name maps to the class and the handler offers the
 * piece. After that, the generator takes the weight, the class and new pieces from the methods
 * below.
 */
package com.BriroVia.LovingCrossoverMod.objects.villagers;

import com.BriroVia.LovingCrossoverMod.util.Reference;

import java.util.List;
import java.util.Random;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class StructureVillagePiecesPokemonSellerHouse extends StructureVillagePieces.House4Garden implements VillagerRegistry.IVillageCreationHandler{
	
	public static void init() {
		MapGenStructureIO.func_143031_a(StructureVillagePiecesPokemonSellerHouse.class, "PokemonSellerHouse");
		VillagerRegistry.instance().registerVillageCreationHandler(new StructureVillagePiecesPokemonSellerHouse());
	}
	
	/**
	 * Needed by init for the handler instance, and by MapGenStructureIO, which builds registered
	 * classes without arguments when loading saved pieces.
	 */
	public StructureVillagePiecesPokemonSellerHouse() {}
	
	public StructureVillagePiecesPokemonSellerHouse(StructureVillagePieces.Start start, int type, Random rand, StructureBoundingBox boundingBox, EnumFacing facing) {
		super(start, type, rand, boundingBox, facing);
	}

	/**
	 * Returns Reference.POKEMON_SELLER whatever count and prof are passed in.
	 */
	protected VillagerRegistry.VillagerProfession chooseForgeProfession(int count, VillagerRegistry.VillagerProfession prof) {
		return Reference.POKEMON_SELLER;
	}
	
	public StructureVillagePieces.PieceWeight getVillagePieceWeight(Random random, int count)
	{
		// Weight 100 and a limit of 1, so a village gets at most one seller house.
		return new StructureVillagePieces.PieceWeight(StructureVillagePiecesPokemonSellerHouse.class, 100, 1);
	}
	
	public Class<?> getComponentClass() {
		return StructureVillagePiecesPokemonSellerHouse.class;
	}

	public StructureVillagePieces.Village buildComponent(StructureVillagePieces.PieceWeight villagePiece, StructureVillagePieces.Start startPiece, List<StructureComponent> pieces,
			Random random, int x, int y, int z, EnumFacing facing, int type) {
		// Box from x, y, z, the fixed values 0, 0, 0, 5, 6, 5 and facing. The house is built only
		// if func_74895_a accepts the box and func_74883_a returns null for it against the
		// existing pieces. In all other cases the result is null.
		StructureBoundingBox structureboundingbox = StructureBoundingBox.func_175897_a(x, y, z, 0, 0, 0, 5, 6, 5, facing);
		return func_74895_a(structureboundingbox) && StructureComponent.func_74883_a(pieces, structureboundingbox) == null ? new StructureVillagePiecesPokemonSellerHouse(startPiece, type, random, structureboundingbox, facing) : null;
	}

}
