package com.talberel.material;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Folders of the material library: create (codes, tree), rename, move, copy, delete (rows, then the file on the
 * file server once no row uses it), and the name rules (an existing name gets a number, an empty one is refused).
 */
class MaterialFolderTest extends MaterialApiTest {

    private static final int PIC = 3;

    private JSONObject dir(String parentCode, String name) throws Exception {
        JSONObject r = createDir(parentCode, name, PIC);
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        return r.getJSONObject("retMsg");
    }

    /** A sub-folder's code extends its parent's by three digits, and the tree shows it under the parent. */
    @Test
    void createdFoldersFormTheTree() throws Exception {
        String name = uniq("A");
        JSONObject a = dir("001", name);
        JSONObject b = dir(a.getString("fileCode"), "B");
        assertEquals(a.getString("fileCode") + "001", b.getString("fileCode"));

        JSONObject tree = getAs("/service/material/getMaterialTree?dirType=" + PIC).getJSONObject("retMsg");
        JSONObject node = tree.getJSONArray("children").toJavaList(JSONObject.class).stream()
                .filter(n -> name.equals(n.getString("name"))).findFirst().orElse(null);
        assertNotNull(node, tree.toJSONString());
        assertEquals("B", node.getJSONArray("children").getJSONObject(0).getString("name"));
    }

    /**
     * A name that exists in the folder gets a number: a folder on create and on rename, a file on rename (before its
     * extension); an empty name is refused.
     */
    @Test
    void existingNameGetsANumberAndEmptyNameIsRefused() throws Exception {
        String name = uniq("N");
        dir("001", name);
        assertEquals(name + "_1", dir("001", name).getString("fileName"));

        JSONObject other = dir("001", uniq("O"));
        JSONObject renamed = postAs("/service/material/reName", Map.of("id", other.getIntValue("id"), "fileName", name));
        assertEquals(name + "_2", renamed.getJSONObject("retMsg").getString("fileName"));
        assertEquals(name + "_2", getAs("/service/material/getMaterialInfo/" + other.getIntValue("id")).getJSONObject("retMsg").getString("fileName"));

        JSONObject dir = dir("001", uniq("F"));
        String taken = uniq("x") + ".png";
        uploaded(taken, png(8, 8), dir.getString("fileCode"), PIC);
        JSONObject file = uploaded(uniq("y") + ".png", png(8, 8), dir.getString("fileCode"), PIC);
        JSONObject fileRenamed = postAs("/service/material/reName", Map.of("id", file.getIntValue("id"), "fileName", taken));
        assertEquals(taken.replace(".png", "_1.png"), fileRenamed.getJSONObject("retMsg").getString("fileName"), fileRenamed.toJSONString());
        // a file may be renamed to a name without an extension
        JSONObject noExt = postAs("/service/material/reName", Map.of("id", file.getIntValue("id"), "fileName", "noext"));
        assertEquals("noext", noExt.getJSONObject("retMsg").getString("fileName"), noExt.toJSONString());

        assertFalse(createDir("001", "", PIC).getBooleanValue("success"));
        assertFalse(postAs("/service/material/reName", Map.of("id", other.getIntValue("id"), "fileName", "")).getBooleanValue("success"));
        assertEquals(name + "_2", getAs("/service/material/getMaterialInfo/" + other.getIntValue("id")).getJSONObject("retMsg").getString("fileName"));
    }

    /** Moving a folder gives it a code under the target and takes its content along. */
    @Test
    void moveTakesTheContentAlong() throws Exception {
        JSONObject src = dir("001", uniq("S"));
        String pic = uniq("p") + ".png";
        uploaded(pic, png(16, 16), src.getString("fileCode"), PIC);
        JSONObject dest = dir("001", uniq("D"));

        JSONObject r = postAs("/service/material/moveMaterial", Map.of("destId", dest.getIntValue("id"), "dirType", PIC, "materialIds", List.of(src.getIntValue("id"))));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());

        JSONObject moved = byName(list(dest.getString("fileCode"), PIC), src.getString("fileName"));
        assertNotNull(moved);
        assertEquals(dest.getString("fileCode") + "001", moved.getString("fileCode"));
        assertNotNull(byName(list(moved.getString("fileCode"), PIC), pic));
        assertNull(byName(list("001", PIC), src.getString("fileName")));
    }

    /**
     * Copying a folder makes new rows sharing the file; deleting the original keeps the file on the file server
     * while the copy uses it, deleting the copy removes the rows and then the file (delete task).
     */
    @Test
    void copyThenDeleteRemovesTheFileWithItsLastRow() throws Exception {
        JSONObject src = dir("001", uniq("C"));
        String pic = uniq("p") + ".png";
        JSONObject m = uploaded(pic, png(16, 16), src.getString("fileCode"), PIC);

        JSONObject r = postAs("/service/material/copyMaterial", Map.of("destId", -1, "dirType", PIC, "materialIds", List.of(src.getIntValue("id"))));
        assertTrue(r.getBooleanValue("success"), r.toJSONString());
        JSONObject copy = byName(list("001", PIC), src.getString("fileName") + "_1");
        assertNotNull(copy);
        JSONObject copiedPic = byName(list(copy.getString("fileCode"), PIC), pic);
        assertNotEquals(m.getIntValue("id"), copiedPic.getIntValue("id"));
        assertEquals(m.getString("fileUrl"), copiedPic.getString("fileUrl"));

        assertTrue(postAs("/service/material/deleteMaterials", List.of(src.getIntValue("id"))).getBooleanValue("success"));
        assertFalse(getAs("/service/material/getMaterialInfo/" + m.getIntValue("id")).getBooleanValue("success"));
        Thread.sleep(1000);
        assertEquals(200, fileServerStatus(m.getString("fileUrl")));

        assertTrue(postAs("/service/material/deleteMaterials", List.of(copy.getIntValue("id"))).getBooleanValue("success"));
        assertFalse(getAs("/service/material/getMaterialInfo/" + copiedPic.getIntValue("id")).getBooleanValue("success"));
        assertNotNull(await(10, () -> fileServerStatus(m.getString("fileUrl")) == 404 ? true : null), "file still on the file server");
    }
}
