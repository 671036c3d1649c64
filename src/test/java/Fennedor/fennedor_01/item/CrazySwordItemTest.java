/*
 * Tests CrazySwordItem: the numbers of its NETHER_STAR tier and item, its tooltip and foil, and
 * the static fennedorDebugger(Entity) call that switches a guardian into debug mode. Each test
 * gets a fresh Boot, and chat() picks out what reached the player as chat so the debugger tests
 * can check whether anything was reported.
 */
package Fennedor.fennedor_01.item;

import static org.junit.jupiter.api.Assertions.*;

import Fennedor.fennedor_01.Boot;
import Fennedor.fennedor_01.ModEntities;
import Fennedor.fennedor_01.entity.Guardians.GoldGuardian;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import org.junit.jupiter.api.Test;

class CrazySwordItemTest {
    final Boot b = new Boot();

    List<String> chat() {
        // Keeps only received entries that start with "chat ", in the order they arrived.
        return b.player.received().stream().filter(l -> l.startsWith("chat ")).toList();
    }

    @Test
    void tierPropertiesFoilAndTooltip() {
        CrazySwordItem sword = (CrazySwordItem) ModItems.CRAZY_SWORD.get();
        var t = ModTiers.NETHER_STAR;
        assertSame(t, sword.getTier());
        assertEquals(List.of(4, 2031, 15), List.of(t.getLevel(), t.getUses(), t.getEnchantmentValue()));
        assertEquals(9.0f, t.getSpeed());
        assertEquals(12.0f, t.getAttackDamageBonus());
        assertEquals(List.of(Items.f_42686_), t.getRepairIngredient().items());
        assertEquals("fennedor_01:incorrect_for_nether_star_tool", t.getTag().location().toString());
        assertEquals(15.0f, sword.getDamage());
        assertEquals(-2.4f, sword.getAttackSpeed());
        // The item's max damage, 1666, is set on its own and is not the tier's 2031 uses.
        assertEquals(1666, sword.getMaxDamage());
        assertEquals(1, sword.getMaxStackSize());
        assertTrue(sword.isFireResistant());
        assertEquals(Rarity.RARE, sword.getRarity());
        // Foil must show on a bare stack that carries no enchantment.
        assertTrue(sword.m_5812_(new ItemStack(sword))); // foil without enchantment

        List<Component> tip = new ArrayList<>();
        // The tooltip is built with a null level and a null flag, so it must not need either; the
        // next check wants exactly these two lines, in this order.
        sword.m_7373_(new ItemStack(sword), null, tip, null);
        assertEquals(List.of("“现在，收声。”", "如遇到模型清理不掉，请手动重载存档。"),
                tip.stream().map(Component::getString).toList());
        for (Component c : tip) assertEquals(0xFF69B4, c.m_7383_().color().value());
    }

    @Test
    void debuggerFoundUpTheChainOrSkippedSilently() {
        GoldGuardian gold = b.spawn(ModItems.GOLD_GOLEM_SPAWN_EGG);
        Entity iron = b.spawn(ModItems.IRON_GOLEM_SPAWN_EGG);
        b.tick(1);
        assertFalse(gold.isFennedorDebug());
        CrazySwordItem.fennedorDebugger(gold); // declared in GuardianHealthBase
        assertTrue(gold.isFennedorDebug());
        // The debug call also leaves the gold guardian with m_213877_ true, while the iron golem
        // below keeps it false.
        assertTrue(gold.m_213877_());
        CrazySwordItem.fennedorDebugger(iron); // no such method
        assertFalse(iron.m_213877_());
        // Neither the found method nor the missing one may post anything to chat.
        assertEquals(List.of(), chat());
    }

    @Test
    void throwingDebuggerReachesPlayersAsChat() {
        // bad is constructed but never added to the level; its override throws, and the static
        // debugger must turn that into exactly one chat line naming an Exception instead of
        // letting it escape the test.
        GoldGuardian bad = new GoldGuardian(ModEntities.GOLD_GOLEM.get(), b.level) {
            @Override
            public void fennedorDebugger(String key) {
                throw new IllegalStateException("boom");
            }
        };
        CrazySwordItem.fennedorDebugger(bad);
        List<String> chat = chat();
        assertEquals(1, chat.size());
        assertTrue(chat.get(0).contains("Exception"), chat.get(0));
    }
}
