/*
 * Tests run the whole mod in process. Top-level values start the loader once with its output
 * captured and register test items plus a salt seasoning. Small helpers place a better campfire,
 * use the pot item or the block, and read back state, drops and menu slots. Each test builds its
 * own levels, either class_3218 on the server side or class_638 on the client side. Registrations,
 * Seasonings and system properties are shared across all tests.
 */
package com.velvoria.bettercampfirepot

import com.cobblemon.mod.common.*
import com.cobblemon.mod.common.api.snowstorm.*
import com.cobblemon.mod.common.client.particle.*
import com.velvoria.bettercampfirepot.BetterCampfirePot.*
import com.velvoria.bettercampfirepot.block.*
import com.velvoria.bettercampfirepot.block.entity.*
import com.velvoria.bettercampfirepot.client.*
import com.velvoria.bettercampfirepot.menu.*
import com.velvoria.bettercampfirepot.platform.*
import com.velvoria.bettercampfirepot.platform.client.*
import com.velvoria.bettercampfirepot.platform.util.*
import com.velvoria.bettercampfirepot.util.*
import java.io.*
import net.fabricmc.fabric.api.blockrenderlayer.v1.*
import net.fabricmc.fabric.api.client.networking.v1.*
import net.fabricmc.fabric.api.networking.v1.*
import net.fabricmc.loader.api.*
import net.minecraft.*
import org.joml.*
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*

val started = ByteArrayOutputStream().also { printed ->
    val out = System.out
    // Standard output is redirected while FabricLoader.main runs, so the registration lines it
    // prints end up in started, which the first test searches. The original stream is put back
    // afterwards.
    System.setOut(PrintStream(printed))
    FabricLoader.main(arrayOf())
    System.setOut(out)
}.toString()
val BUCKET = item("bucket")
/**
 * MILK names BUCKET as its crafting remainder, so cooking and getCraftingRemainingItem turn a used
 * milk bucket into a bucket.
 */
val MILK = item("milk_bucket", BUCKET)
val BERRY = item("berry")
/**
 * Adding SALT to Seasonings.seasonings makes it a valid item for the seasoning slots.
 */
val SALT = item("salt").also { Seasonings.seasonings += it }
val STEW = item("stew")
val POS = class_2338(0, 64, 0)
val ABOVE = class_2338(0, 65, 0)
val UP = class_2350.field_11036
val NORTH = class_2350.field_11043
val EAST = class_2350.field_11034
val MAIN = class_1268.field_5808

fun item(name: String, remainder: class_1792? = null) =
    class_2378.method_47985(class_7923.field_41178, class_2960.method_60655("test", name), class_1792(class_1792.class_1793().method_7896(remainder))).comp_349()
fun state(level: class_1937) = level.method_8320(POS)
fun facing(block: class_2248, facing: class_2350) = block.method_9564().method_11657(class_2383.field_11177, facing)
fun player(level: class_3218, held: class_1799 = class_1799.field_8037) = class_3222(level).apply { method_6122(MAIN, held) }

fun campfire(level: class_1937): BetterCampfireBlockEntity {
    level.method_8652(POS, facing(BETTER_CAMPFIRE.get(), EAST), class_2248.field_31036)
    // Places a better campfire facing EAST and gives its block entity one pot, the same state a
    // pot use leaves behind.
    return (level.method_8321(POS) as BetterCampfireBlockEntity).apply { setPotItem(CAMPFIRE_POT_ITEM.toStack()) }
}

/**
 * Uses the pot item from the main hand on the top face, at the centre of pos.
 */
fun useItem(player: class_1657, pos: class_2338) = CAMPFIRE_POT_ITEM.get().method_7884(class_1838(player, MAIN, class_3965(pos.method_46558(), UP, pos, false)))
fun useBlock(player: class_1657) = state(player.method_37908()).method_55781(player.method_37908(), player, class_3965(POS.method_46558(), UP, POS, false))
/**
 * Every entity in the level is cast to class_1542 and shown as its count and item id, such as "2
 * test:berry".
 */
fun drops(level: class_1937) = level.entities.map { (it as class_1542).method_6983().toString() }
fun cooking(level: class_1937) = state(level).method_11654(BetterCampfireBlock.COOKING)
fun accepts(menu: class_1703, slot: Int, item: class_1792) = menu.field_7761[slot].method_7680(class_1799(item))

/**
 * Each ingredient accepts one item, and the result is one STEW. The recipe is returned so a test
 * can read which seasonings it applied.
 */
fun recipe(level: class_1937, vararg ingredients: class_1792) = CookingPotRecipeBase(ingredients.map { class_1856.method_8091(it) }, class_1799(STEW)).also {
    level.method_8433().method_30027(CobblemonRecipeTypes.COOKING_POT_COOKING) += class_8786(class_2960.method_60655("test", "stew"), it)
}

class BetterCampfirePotTest {
    @Test fun startRegistersEverythingFromBothEntrypoints() {
        for (line in listOf("block: better_campfire", "block: soul_better_campfire", "block: campfire_pot", "item: campfire_pot", "block_entity_type: better_campfire",
                "menu: better_campfire", "payload: valid_item_sync", "item_group minecraft:functional_blocks: 1 campfire_pot")) {
            // The regex puts bettercampfirepot: before the last word, so "item: campfire_pot" is
            // searched as "item: bettercampfirepot:campfire_pot".
            assertTrue(started.contains(line.replace(Regex("(\\w+)$"), "bettercampfirepot:$1")), line)
        }
        // The render layer comes from the client entrypoint, so this checks that both entrypoints
        // ran.
        assertSame(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.layers[SOUL_BETTER_CAMPFIRE.get()])
        assertEquals(class_2960.method_60655(MOD_ID, "campfire_pot"), CAMPFIRE_POT.id())
        assertSame(CAMPFIRE_POT_ITEM.get(), CAMPFIRE_POT.toStack().method_7909())
    }

    @Test fun sideIsFrontTowardTheFacing() {
        for (facing in listOf(NORTH, class_2350.field_11035, class_2350.field_11039, EAST)) {
            // A direction equal to the facing is FRONT and its opposite is BACK, for all four
            // horizontal facings.
            assertEquals(Side.FRONT, Side.fromDirection(facing, facing))
            assertEquals(Side.BACK, Side.fromDirection(facing.method_10153(), facing))
        }
        assertEquals(Side.TOP, Side.fromDirection(UP, EAST))
        assertEquals(Side.BACK, Side.CODEC.decode("BACK"))
    }

    @Test fun ingredientKeysIgnoreOrderAndRepeats() {
        val key = IngredientKey.of(class_1856.method_8091(BERRY, SALT))
        // Keys for the same items are equal despite a different order and the repeated SALT, but a
        // key with fewer items is not.
        assertEquals(key, IngredientKey.of(class_1856.method_8091(SALT, BERRY, SALT)))
        assertNotEquals(key, IngredientKey.of(class_1856.method_8091(BERRY)))
    }

    @Test fun registryHelperReplaysInOrderOnEachApply() {
        val helper = FabricRegistryHelper()
        helper.registerBlockRenderType(SOUL_BETTER_CAMPFIRE, class_1921.method_23581())
        helper.registerBlockRenderType(BETTER_CAMPFIRE, class_1921.method_23581())
        val registered = mutableListOf<class_2248>()
        // Applying twice replays both entries each time, in the order they were registered.
        repeat(2) { helper.applyBlockRenderTypeRegistrations { block, _ -> registered += block } }
        assertEquals(listOf(SOUL_BETTER_CAMPFIRE.get(), BETTER_CAMPFIRE.get(), SOUL_BETTER_CAMPFIRE.get(), BETTER_CAMPFIRE.get()), registered)
    }

    @Test fun platformIsFabric() {
        assertEquals("Fabric", Services.PLATFORM.platformName)
        // The environment name follows the fabric.development property, which is cleared again so
        // later reads give production.
        System.setProperty("fabric.development", "true")
        assertEquals("development", Services.PLATFORM.environmentName)
        System.clearProperty("fabric.development")
        assertEquals("production", Services.PLATFORM.environmentName)
        assertSame(BUCKET, Services.PLATFORM.getCraftingRemainingItem(class_1799(MILK)).method_7909())
        assertTrue(Services.PLATFORM.getCraftingRemainingItem(class_1799(BERRY)).method_7960())
    }

    @Test fun payloadContextsHandWorkToTheirExecutors() {
        val sender = PacketSender()
        val player = player(class_3218())
        val client = class_310.method_1551().apply { field_1687 = class_638() }
        val clientPlayer = class_1657(client.field_1687!!)
        for ((context, executor, contextPlayer) in listOf(
            Triple(FabricServerPayloadContext(object : ServerPlayNetworking.Context {
                override fun player() = player; override fun server() = player.field_13995; override fun responseSender() = sender
            }), player.field_13995, player),
            Triple(FabricClientPayloadContext(object : ClientPlayNetworking.Context {
                override fun client() = client; override fun player() = clientPlayer; override fun responseSender() = sender
            }), client, clientPlayer))) {
            assertSame(contextPlayer, context.player())
            assertSame(contextPlayer.method_37908(), context.level())
            var ran = false
            context.execute { ran = true }
            assertFalse(ran)
            // Work handed to execute has not run until the executor's method_5383 is called.
            executor.method_5383()
            assertTrue(ran)
            // Cleared so the second context's check cannot pass on the reason the first one left
            // behind.
            sender.disconnectReason = null
            context.disconnect(class_2561.method_43470("bye"))
            assertEquals("bye", sender.disconnectReason?.getString())
        }
    }

    @Test fun blockCodecKeepsIsSoul() {
        // An encode-decode round trip keeps isSoul for both campfires.
        assertTrue(BetterCampfireBlock.CODEC.decode(BetterCampfireBlock.CODEC.encode(SOUL_BETTER_CAMPFIRE.get())).isSoul)
        assertFalse(BetterCampfireBlock.CODEC.decode(BetterCampfireBlock.CODEC.encode(BETTER_CAMPFIRE.get())).isSoul)
    }

    @Test fun potOnLitCampfireBecomesBetterCampfireHoldingOnePot() {
        for ((vanilla, better) in listOf(class_2246.field_17350 to BETTER_CAMPFIRE, class_2246.field_23860 to SOUL_BETTER_CAMPFIRE)) {
            val level = class_3218()
            level.method_8652(POS, facing(vanilla, EAST), class_2248.field_31036)
            val player = player(level, class_1799(CAMPFIRE_POT_ITEM, 3))
            // Using a stack of 3 pots on a lit campfire succeeds and swaps in the matching better
            // campfire, with both facing and ITEM_DIRECTION set to EAST. It also stores one pot in
            // the block entity, leaves 2 in hand and plays one place sound.
            assertEquals(class_1269.field_5812, useItem(player, POS))
            assertEquals(facing(better.get(), EAST).method_11657(BetterCampfireBlock.ITEM_DIRECTION, EAST), state(level))
            assertEquals(1, (level.method_8321(POS) as BetterCampfireBlockEntity).potItem.method_7947())
            assertEquals(2, player.method_5998(MAIN).method_7947())
            assertEquals(listOf(CobblemonSounds.CAMPFIRE_POT_PLACE), level.sounds)
        }
        val level = class_3218()
        // An unlit campfire falls through to ordinary placement, which puts the pot block above
        // it.
        level.method_8652(POS, class_2246.field_17350.method_9564().method_11657(class_3922.field_17352, false), class_2248.field_31036)
        useItem(player(level, CAMPFIRE_POT_ITEM.toStack()), POS)
        assertSame(CAMPFIRE_POT.get(), level.method_8320(ABOVE).method_26204())
    }

    @Test fun potBlockFacesAwayKeepsWaterAndHasItsShapes() {
        val level = class_3218()
        level.method_8652(ABOVE, class_2246.field_10382.method_9564(), class_2248.field_31036)
        val player = player(level, class_1799(CAMPFIRE_POT_ITEM, 2))
        // Looking down, then EAST, then NORTH leaves the placed pot facing WEST, away from EAST.
        player.lookDirections = arrayOf(class_2350.field_11033, EAST, NORTH)
        // Using the item on POS places a pot in the water above it. Using it on that pot places a
        // second one higher up, outside the water.
        useItem(player, POS)
        useItem(player, ABOVE)
        val pot = level.method_8320(ABOVE)
        assertEquals(class_2350.field_11039, pot.method_11654(class_2383.field_11177))
        assertTrue(pot.method_11654(BetterCampfirePotBlock.WATERLOGGED))
        assertFalse(level.method_8320(ABOVE.method_10093(UP)).method_11654(BetterCampfirePotBlock.WATERLOGGED))
        assertSame(class_3612.field_15910, pot.method_26227().method_15772())
        val north = pot.method_11657(class_2383.field_11177, NORTH)
        // The shape changes with facing and, for the same facing, with OPEN.
        assertNotEquals(pot.method_26218(level, ABOVE), north.method_26218(level, ABOVE))
        assertNotEquals(north.method_26218(level, ABOVE), north.method_11657(BetterCampfirePotBlock.OPEN, true).method_26218(level, ABOVE))
        // An update from above on the waterlogged pot schedules one water tick at the pot's own
        // position.
        pot.method_26191(UP, pot, level, ABOVE, ABOVE.method_10093(UP))
        assertEquals(listOf(ABOVE to class_3612.field_15910), level.scheduledTicks)
        assertEquals(CAMPFIRE_POT_ITEM.get().method_7864(CAMPFIRE_POT.toStack()).getString(), CAMPFIRE_POT.get().method_9518().getString())
    }

    @Test fun sneakingWithAnEmptyHandTakesThePotBack() {
        val level = class_3218()
        campfire(level).method_5447(0, class_1799(BERRY, 2))
        val player = player(level, class_1799(BUCKET)).apply { sneaking = true }
        // Sneaking with a bucket in hand still succeeds, but the campfire stays as it is.
        assertEquals(class_1269.field_5812, useBlock(player))
        assertSame(BETTER_CAMPFIRE.get(), state(level).method_26204())
        player.method_6122(MAIN, class_1799.field_8037)
        // With an empty hand, the pot goes into the hand, the block turns back into a campfire
        // facing EAST, and the 2 berries drop.
        useBlock(player)
        assertSame(CAMPFIRE_POT_ITEM.get(), player.method_5998(MAIN).method_7909())
        assertEquals(facing(class_2246.field_17350, EAST), state(level))
        assertEquals(listOf("2 test:berry"), drops(level))

        campfire(level)
        player.method_6122(MAIN, class_1799.field_8037)
        player.creative = true
        // In creative mode the hand stays empty after taking the pot.
        useBlock(player)
        assertTrue(player.method_5998(MAIN).method_7960())
        campfire(level).setPotItem(class_1799.field_8037)
        player.sneaking = false
        // With no pot and no sneaking, the use returns field_5811.
        assertEquals(class_1269.field_5811, useBlock(player))

        val client = class_638()
        campfire(client)
        // On a client level, the sneaking use still reports field_5812 but leaves the block
        // unchanged.
        assertEquals(class_1269.field_5812, useBlock(class_1657(client).apply { sneaking = true }))
        assertSame(BETTER_CAMPFIRE.get(), state(client).method_26204())
    }

    @Test fun waterPutsTheCampfireOutAndDropsThePot() {
        val level = class_3218()
        campfire(level)
        val block = BETTER_CAMPFIRE.get()
        val water = class_3612.field_15910.method_15729(false)
        // The campfire accepts water. A fluid state of field_15906 does not put it out; a still
        // water state does.
        assertTrue(block.method_10310(null, level, POS, state(level), class_3612.field_15910))
        assertFalse(block.method_10311(level, POS, state(level), class_3610(class_3612.field_15906)))
        assertTrue(block.method_10311(level, POS, state(level), water))
        // The pot drops at (0.75, 65.0, 0.5), a quarter block from the centre toward the EAST
        // facing, at the top face.
        assertEquals(class_243(0.75, 65.0, 0.5), level.entities[0].method_19538())
        assertEquals(listOf("1 bettercampfirepot:campfire_pot"), drops(level))
        assertTrue(class_3417.field_15222 in level.sounds)
        // The block reverts to a vanilla campfire facing EAST, with field_12508 true and
        // field_17352 false.
        assertEquals(facing(class_2246.field_17350, EAST).method_11657(class_2741.field_12508, true).method_11657(class_3922.field_17352, false), state(level))

        val client = class_638()
        campfire(client)
        // On a client level, the same call reports true and spawns 20 particles, but the block
        // stays.
        assertTrue(block.method_10311(client, POS, state(client), water))
        assertEquals(20, client.particles.size)
        assertSame(block, state(client).method_26204())
    }

    @Test fun breakingDropsContentsAndPotOnce() {
        val level = class_3218()
        campfire(level).method_5447(4, class_1799(BERRY, 2))
        // Replacing the block with field_10124 drops the grid contents and then the pot, each
        // exactly once.
        level.method_8652(POS, class_2246.field_10124.method_9564(), class_2248.field_31036)
        assertEquals(listOf("2 test:berry", "1 bettercampfirepot:campfire_pot"), drops(level))
    }

    @Test fun redstoneSignalPutsTheLidOn() {
        val level = class_3218()
        campfire(level)
        for (powered in listOf(true, false)) {
            if (powered) level.poweredPositions += POS else level.poweredPositions.clear()
            // A neighbour change sets POWERED and LID together to whether POS is powered, and
            // clears both once the power is gone.
            state(level).method_26181(level, POS, class_2246.field_10124, ABOVE, false)
            assertEquals(powered, state(level).method_11654(BetterCampfireBlock.POWERED))
            assertEquals(powered, state(level).method_11654(BetterCampfireBlock.LID))
        }
    }

    @Test fun crackleSoundAndPickStack() {
        for (draw in 0..1) {
            val level = class_3218()
            BETTER_CAMPFIRE.get().method_9496(state(level), level, POS, object : class_5819 {
                override fun method_43048(bound: Int) = draw
                override fun method_43057() = 0.5f
            })
            // The crackle sound plays only when the random draw is 0.
            assertEquals(if (draw == 0) listOf(class_3417.field_17483) else listOf(), level.sounds)
        }
        val level = class_3218()
        // Picking each better campfire gives the matching vanilla campfire's item.
        assertSame(class_2246.field_23860.method_8389(), SOUL_BETTER_CAMPFIRE.get().method_9574(level, POS, state(level)).method_7909())
        assertSame(class_2246.field_17350.method_8389(), BETTER_CAMPFIRE.get().method_9574(level, POS, state(level)).method_7909())
    }

    @Test fun cooksWhileTheLidIsOn() {
        val level = class_3218()
        val recipe = recipe(level, MILK, BERRY)
        val pot = campfire(level)
        // method_26176 reads 0 for an empty pot and more than 0 once items are in it.
        assertEquals(0, state(level).method_26176(level, POS))
        pot.method_5447(0, class_1799(MILK))
        pot.method_5447(4, class_1799(BERRY, 2))
        pot.method_5447(9, class_1799(SALT, 3))
        assertTrue(state(level).method_26176(level, POS) > 0)
        level.tick()
        // With the lid still off, a matching grid does not cook.
        assertFalse(cooking(level))
        pot.toggleLid(false)
        repeat(BetterCampfireBlockEntity.COOKING_TIME - 1) { level.tick() }
        // After 199 lid-on ticks the pot is cooking and the result slot is still empty; the next
        // tick is the 200th.
        assertTrue(cooking(level))
        assertTrue(pot.method_5438(12).method_7960())
        level.tick()
        // One milk became a bucket, 2 berries became 1, 3 salt became 2, and one stew appeared,
        // with one salt applied to the dish.
        assertEquals("[1 test:bucket, 1 test:berry, 2 test:salt, 1 test:stew]", listOf(0, 4, 9, 12).map { pot.method_5438(it) }.toString())
        assertEquals("[1 test:salt]", recipe.appliedSeasonings.toString())
        level.tick()
        // A bucket and a berry match no recipe, so the next tick stops cooking.
        assertFalse(cooking(level))
        pot.method_5447(0, class_1799(MILK))
        pot.method_5447(12, class_1799(STEW, 64))
        level.tick()
        // With the milk back, the grid matches again, but a result slot holding 64 stew has no
        // room for one more.
        assertFalse(cooking(level))
    }

    @Test fun slotsAcceptOnlyTheValidItems() {
        val level = class_3218()
        recipe(level, MILK, BERRY)
        recipe(level, BERRY)
        val player = player(level)
        val pot = campfire(level)
        // Two recipes that share BERRY still list it only once, after the milk bucket.
        assertEquals("[1 test:milk_bucket, 1 test:berry]", pot.validInputItem.toString())
        val menu = pot.createMenu(1, player.method_31548(), player)!!
        assertEquals(13 + 36, menu.field_7761.size)
        assertTrue(accepts(menu, 8, BERRY))
        assertFalse(accepts(menu, 8, BUCKET))
        assertTrue(accepts(menu, 9, SALT))
        assertFalse(accepts(menu, 11, BERRY))
        // Grid slot 8 takes only grid items, seasoning slots 9 and 11 take only seasonings, and
        // result slot 12 takes nothing.
        assertFalse(accepts(menu, 12, STEW))
    }

    @Test fun openingTheMenuSyncsValidItemsToTheClientMenu() {
        val level = class_3218()
        recipe(level, BERRY)
        campfire(level)
        val client = class_310.method_1551().apply { field_1724 = class_1657(class_638()) }
        val player = player(level)
        assertEquals(class_1269.field_5812, useBlock(player))
        assertInstanceOf(BetterCampfireMenu::class.java, player.field_7512)
        val menu = client.field_1724!!.field_7512 as BetterCampfireMenu
        // Using the block opened the server menu and, on the client, a BetterCampfireScreen over
        // the client menu.
        assertSame(menu, (client.field_1755 as BetterCampfireScreen).method_17577())
        // The client menu starts with empty lists, so it rejects BERRY until the client runs its
        // queued sync task.
        assertFalse(accepts(menu, 0, BERRY))
        client.method_5383()
        assertTrue(accepts(menu, 0, BERRY))
        assertTrue(accepts(menu, 9, SALT))
    }

    @Test fun bubblesRiseOnlyWhileCooking() {
        val effect = BedrockParticleOptions()
        BedrockParticleOptionsRepository.effects[BetterCampfireBEClient.BUBBLES] = effect
        val level = class_638()
        campfire(level)
        repeat(20) { level.tick() }
        // Without COOKING, 20 ticks spawn nothing.
        assertEquals(listOf<Any>(), level.particles)
        level.method_8652(POS, state(level).method_11657(BetterCampfireBlock.COOKING, true), class_2248.field_31036)
        repeat(20) { level.tick() }
        // With COOKING set, 20 ticks give 2 storms, one every 10 ticks, centred on the block.
        assertEquals(2, level.particles.size)
        val storm = level.particles[0] as ParticleStorm
        assertEquals(POS.method_46558(), storm.matrixWrapper.position)
        assertTrue(storm.sourceAlive())
        assertTrue(KotlinHelper.particleStorm(state(level), effect, storm.matrixWrapper, level, Vector4f()).sourceAlive())
    }
}
