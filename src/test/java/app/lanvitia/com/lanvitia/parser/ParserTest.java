/*
 * Exercises every reply parser against the PersistenceObject cache. Each list parser replaces its
 * cache list when a reply succeeds. A broken or non-JSON reply returns false and leaves the
 * previous list object in place, and an empty array empties the list. ServiceDetailParser and
 * LoginParser keep their results on the parser instead.
 */
package app.lanvitia.com.lanvitia.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.lanvitia.com.lanvitia.entity.Fuel;
import app.lanvitia.com.lanvitia.entity.GooglePlace;
import app.lanvitia.com.lanvitia.entity.Kendaraan;
import app.lanvitia.com.lanvitia.entity.Trans;
import app.lanvitia.com.lanvitia.instance.PersistenceObject;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParserTest {

    private PersistenceObject cache;

    @Before
    public void setUp() {
        // Nulling the singleton gives each test a new cache, so lists parsed by another test are
        // not seen here.
        PersistenceObject.instance = null;
        cache = PersistenceObject.getInstance();
    }

    @Test
    public void eachReplyFillsItsList() {
        // true means the reply parsed; the row's nomor_hp key ends up as Nomor_hp_pemilik.
        assertTrue(new KendaraanParser().parseFromString("{\"data\":[{\"idkendaraan\":\"3\",\"nopol\":\"B 1234 CD\",\"nomor_hp\":\"0812\"}]}"));
        Kendaraan kendaraan = cache.getKendaraanList().get(0);
        assertEquals("3", kendaraan.getIdkendaraan());
        assertEquals("B 1234 CD", kendaraan.getNopol());
        assertEquals("0812", kendaraan.getNomor_hp_pemilik());

        assertTrue(new FuelParser().parseFromString("{\"data\":[{\"nopol\":\"B 1234 CD\",\"km_meter\":\"12345\",\"spbu\":\"Shell\"}]}"));
        Fuel fuel = cache.getFuelList().get(0);
        // FuelParser maps the reply's nopol key to plat_no.
        assertEquals("B 1234 CD", fuel.getPlat_no());
        assertEquals("12345", fuel.getKm_meter());
        // A key missing from the row is read as an empty string, not null.
        assertEquals("", fuel.getGas());

        assertTrue(new ServiceParser().parseFromString("{\"data\":[{\"kode_transaksi\":\"TRX-01\",\"nopolis\":\"B 1234 CD\"}]}"));
        Trans trans = cache.getServiceList().get(0);
        assertEquals("TRX-01", trans.getKode_transaksi());
        assertEquals("B 1234 CD", trans.getNopolis());

        // One row feeds both server parsers, because Spbu and Lanvitia share GooglePlace's fields.
        String station = "{\"data\":[{\"id\":\"6\",\"nama\":\"SPBU Dago\",\"lat\":\"-6.885\",\"lon\":\"107.613\",\"alamat\":\"Jl. Juanda\"}]}";
        assertTrue(new SpbuParser().parseFromString(station));
        assertTrue(new LanvitiaParser().parseFromString(station));
        for (GooglePlace place : new GooglePlace[]{cache.getSpbuList().get(0), cache.getLanvitiaList().get(0)}) {
            assertEquals("6", place.getId());
            assertEquals("SPBU Dago", place.getNama());
            assertEquals("-6.885", place.getLat());
            assertEquals("107.613", place.getLon());
            assertEquals("Jl. Juanda", place.getAlamat());
        }

        // Places rows use name, vicinity and geometry.location in place of nama, alamat, lat and
        // lon, and the numeric coordinates become their decimal text.
        assertTrue(new GooglePlaceParser().parseFromString("{\"results\":[{\"id\":\"2\",\"name\":\"Shell\",\"vicinity\":\"Jl. Kebon Sirih\","
                + "\"geometry\":{\"location\":{\"lat\":-6.183,\"lng\":106.826}}}]}"));
        GooglePlace place = cache.getGooglePlacesList().get(0);
        assertEquals("Shell", place.getNama());
        assertEquals("Jl. Kebon Sirih", place.getAlamat());
        assertEquals("-6.183", place.getLat());
        assertEquals("106.826", place.getLon());

        // Results stay on this parser object, not in the cache.
        ServiceDetailParser detail = new ServiceDetailParser();
        assertTrue(detail.parseFromString("{\"data\":[{\"kode_transaksi\":\"TRX-01\",\"nama_produk\":\"Oil\",\"sum_harga\":\"90000\"}]}"));
        assertEquals("Oil", detail.getTranses().get(0).getNama_produk());
        assertEquals("90000", detail.getTranses().get(0).getSum_harga());

        LoginParser login = new LoginParser();
        assertTrue(login.parseFromString("{\"idcustomer\":\"7\"}"));
        assertEquals("7", login.getIdcustomer());
    }

    @Test
    public void emptyReplyEmptiesTheListAndBrokenReplyKeepsIt() {
        // Each entry holds a parse method as a Predicate, the cache list that method fills, and
        // the array key its reply uses.
        Object[][] parsers = {
                {(Predicate<String>) new KendaraanParser()::parseFromString, (Supplier<List<?>>) cache::getKendaraanList, "data"},
                {(Predicate<String>) new FuelParser()::parseFromString, (Supplier<List<?>>) cache::getFuelList, "data"},
                {(Predicate<String>) new ServiceParser()::parseFromString, (Supplier<List<?>>) cache::getServiceList, "data"},
                {(Predicate<String>) new SpbuParser()::parseFromString, (Supplier<List<?>>) cache::getSpbuList, "data"},
                {(Predicate<String>) new LanvitiaParser()::parseFromString, (Supplier<List<?>>) cache::getLanvitiaList, "data"},
                {(Predicate<String>) new GooglePlaceParser()::parseFromString, (Supplier<List<?>>) cache::getGooglePlacesList, "results"},
        };
        for (Object[] p : parsers) {
            @SuppressWarnings("unchecked") Predicate<String> parser = (Predicate<String>) p[0];
            @SuppressWarnings("unchecked") Supplier<List<?>> list = (Supplier<List<?>>) p[1];
            // The empty geometry.location lets the same row suit GooglePlaceParser, which fails a
            // place without geometry; the other parsers accept the row too.
            assertTrue(parser.test("{\"" + p[2] + "\":[{\"id\":\"1\",\"geometry\":{\"location\":{}}}]}"));
            List<?> before = list.get();
            // A plain string after a good object fails the whole reply, even though the first row
            // alone would parse.
            assertFalse(parser.test("{\"" + p[2] + "\":[{\"id\":\"1\"},\"not an object\"]}"));
            assertFalse(parser.test("<html>"));
            // assertSame rather than equals: neither failed parse may swap in a new list, so a
            // list is replaced only when a whole reply parses.
            assertSame(before, list.get());
            // An empty array is a valid reply and leaves an empty list.
            assertTrue(parser.test("{\"" + p[2] + "\":[]}"));
            assertTrue(list.get().isEmpty());
        }
        // A place without geometry fails the whole reply.
        assertFalse(new GooglePlaceParser().parseFromString("{\"results\":[{\"id\":\"2\",\"name\":\"Shell\"}]}"));
        // Empty because the loop's last Places parse was an empty reply, and the failed reply
        // since then kept that list.
        assertTrue(cache.getGooglePlacesList().isEmpty());
        // LoginParser also reports a non-JSON reply as false.
        assertFalse(new LoginParser().parseFromString("<html>"));
    }
}
