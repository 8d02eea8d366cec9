/*
 * Supplies refusal messages for items meant only for maids. DepriveWarn builds a fixed list of
 * lines and uses getRandomElement to pick one at random; three of the lines embed the string from
 * the player's func_70005_c_. The item classes that extend it call DepriveWarn from func_77659_a
 * and show the result to a user not recognised as a maid avatar.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;

public class MaidOnlyItem extends Item {
    /**
     * Returns one of 42 lines. The list is rebuilt on every call, so the entries that include
     * func_70005_c_ always reflect the entity passed in. That entity is read while the list is
     * built, so it must be non-null.
     */
    public String DepriveWarn(EntityPlayer entity) {
        List<String> messagelist = new ArrayList<>();
        messagelist.add("The secret within this weapon reside in maid.");
        messagelist.add("You are not allowed to use this weapon.");
        messagelist.add("It seems like you are not a maid.");
        messagelist.add("Only a maid can use this weapon.");
        messagelist.add("You don't know dae way of this weapon.");
        messagelist.add("Please refrain from breaking maid's weapons rules.");
        messagelist.add("Ya see this weapon is for maids only.");
        messagelist.add("Okay, stop... These are for maids.");
        messagelist.add("You may be able to use this in creative mode.");
        messagelist.add("The enchant MaidTactics allows you to use it.");
        messagelist.add("Why even try ~.");
        messagelist.add("Ara ara... this weapon is for maids.");
        messagelist.add("Nah, you aren't a maid.");
        messagelist.add("U no Maid m8.");
        messagelist.add("Are you just reading these for the memes ?");
        messagelist.add("Denied, Denied everywhere. Except maids.");
        messagelist.add("Yes, but actually no.");
        messagelist.add("You used this weapon : it does nothing.");
        messagelist.add(entity.func_70005_c_() + " used Maid's splash !");
        messagelist.add(entity.func_70005_c_() + " used your turn, maid.");
        messagelist.add("MAID ONLY");
        messagelist.add("Maid in china.");
        messagelist.add("This but maid use only !");
        messagelist.add("THIS IS UNNACCEPTABLE !");
        messagelist.add("Thou fools, this weapon ist maid only !");
        messagelist.add("YOU can't DO ANYTHING !");
        messagelist.add("The maid is behind the slaughter.");
        messagelist.add("Geez... Maid only weapon.");
        messagelist.add("Is this a maid only weapon ?");
        messagelist.add("A maid weapon.");
        messagelist.add("You got 50G, but still can't use this.");
        messagelist.add("Hold on, this is only for maids.");
        messagelist.add("Wait the description says : Maid Only.");
        messagelist.add("Are you even reading these ?");
        messagelist.add("NO");
        messagelist.add("Nope.avi");
        messagelist.add("MAID come here and use THIS !");
        messagelist.add("Wait no. you aren't actually a maid.");
        messagelist.add("The maid's cake is a lie.");
        messagelist.add("You shouldn't have done that, " + entity.func_70005_c_() + ".");
        messagelist.add("You've meet with meet with a terrible fate haven't you ?");
        messagelist.add("K not authorized for players.");

        // With 42 entries the drawn index ranges from 0 to 41, so each line has the same 1-in-42
        // chance.
        String Quote = getRandomElement(messagelist);

        return Quote;
    }

    /**
     * Precondition: the list must be non-empty, because Random.nextInt throws
     * IllegalArgumentException for a bound of zero. A fresh Random is created on each call.
     */
    public String getRandomElement(List<String> list) {
        Random rand = new Random();
        return list.get(rand.nextInt(list.size()));
    }
}
