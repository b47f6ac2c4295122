package com.talberel.common;

import com.talberel.ApiTest;
import com.talberel.base.service.I18NService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * I18NService over messages.properties: a plain key, a key the material service fills with String.format,
 * and a key the bundle lacks (template names come from the database as keys), which answers itself.
 */
class I18NServiceTest extends ApiTest {

    @Autowired
    private I18NService i18NService;

    @Test
    void looksUpKeysAndTemplates() {
        assertEquals("The play time has expired", i18NService.getMessage("play.time.expire", Locale.getDefault()));
        assertEquals("Folders can be nested at most 5 levels deep",
                String.format(i18NService.getMessage("material.folder.level.error"), 5));
        assertEquals("Folder limit reached: at most 100 folders, 2 left, 3 selected",
                String.format(i18NService.getMessage("material.folder.copymove.count.error"), 100, 2, 3));
        assertEquals("no.such.key", i18NService.getMessage("no.such.key"));
    }
}
