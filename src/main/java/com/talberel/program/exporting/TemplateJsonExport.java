/*
 * Builds a template export: loads the template by id and rewrites its stored JSON. When
 * template.export.pages is false it keeps only the first page; in every case it blanks each page's
 * thumbnail path. It then walks the pages and dialogs of that JSON. For each material in a part or
 * a part's event, it either downloads the material's file or copies a per-type placeholder image
 * into the export directory. Finally it downloads the template thumbnail. Download and copy
 * failures are printed or logged and do not stop the export.
 */
package com.talberel.program.exporting;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.talberel.base.service.I18NService;
import com.talberel.material.mapper.MaterialMapper;
import com.talberel.play.dto.program.ProgramParamDTO;
import com.talberel.play.dto.program.ProgramTemplateDTO;
import com.talberel.program.constant.Constant;
import com.talberel.program.entity.Template;
import com.talberel.program.json.Event;
import com.talberel.program.json.Material;
import com.talberel.program.json.Page;
import com.talberel.program.json.Part;
import com.talberel.program.json.TemplateContent;
import com.talberel.program.mapper.TemplateMapper;
import com.talberel.wbs.exception.ValidatorException;
import com.talberel.wbs.utils.Https2HttpUtil;
import com.talberel.wbs.utils.MyX509TrustManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class TemplateJsonExport extends BaseJsonExport<Template> {

    @Resource
    TemplateMapper mapper;
    @Resource
    MaterialMapper materialMapper;

    /**
     * Passed with each URL to Https2HttpUtil before the download connection is opened.
     */
    @Value("${file.access.url}")
    private String fileAccessUrl;

    /**
     * False keeps only the first page in the export; true keeps all pages.
     */
    @Value("${template.export.pages}")
    private boolean exportAllPages;

    @Autowired
    I18NService i18NService;

    /**
     * Ends in a separator, so a placeholder file name from Constant.Type is appended directly.
     */
    private static String placeholderImgPath = Constant.systemDir + File.separator + "conf/img/program" + File.separator;

    @Override
    Template getTargetObj(Long id, String path) {
        Template template = mapper.selectByPrimaryKey(id);
        if(template==null){
            throw new ValidatorException(2000302, i18NService.getMessage("template.no.exist"));
        }
        //从模板中获取组件和素材资源
        ProgramParamDTO programParamDTO = JSON.parseObject(template.getTemplateJson(), ProgramParamDTO.class);

        if (!exportAllPages) {
            // findFirst().get() throws NoSuchElementException when the page list is empty.
            final ProgramTemplateDTO templateDTO = programParamDTO.getPages().stream().findFirst().get();
            programParamDTO.setPages(CollUtil.newArrayList(templateDTO));
            programParamDTO.getPages().stream().forEach(programTemplateDTO->{
                programTemplateDTO.setThumbnailPath("");
            });
            // The rewritten JSON is stored back on the template because parse reads it from there,
            // not from programParamDTO.
            template.setTemplateJson(JSON.toJSONString(programParamDTO));
        } else {
            //清空页面缩略图路径
            List<ProgramTemplateDTO> pages = programParamDTO.getPages();
            pages.stream().forEach(programTemplateDTO -> {
                programTemplateDTO.setThumbnailPath("");
            });
            template.setTemplateJson(JSON.toJSONString(programParamDTO));
        }
        // Writes the material and thumbnail files into path; the returned template carries the
        // trimmed JSON.
        parse(template, path);

        return template;
    }

    private void parse(Template template,String path) {
        String templateContent = template.getTemplateJson();
        //json反编译时预处理
        templateContent = templateContent.replace("\n", "").replace("\r", "").replace(" ", "");
        TemplateContent templateContentObject = JSON.parseObject(templateContent, TemplateContent.class);
        boolean isMaterial = templateContentObject.isMaterial();
        // isMaterial comes from the JSON itself and decides, for every page and dialog, between
        // downloading real files and writing placeholders.
        templateContentObject.setPages(parsePages(templateContentObject.getPages(), isMaterial, path));
        templateContentObject.setDialogs(parsePages(templateContentObject.getDialogs(),isMaterial,path));

        try {
            // For template id 7 this gives path/7_thumbnailImg.png.
            String filePath = path+File.separator+template.getId()+"_"+"thumbnailImg.png";
            String thumbnailPath = template.getThumbnailPath();
            downloadToFile(thumbnailPath,filePath);
        }catch(Exception e) {
            e.printStackTrace();
        }

    }

    private List<Page> parsePages(List<Page> pages,boolean isMaterial,String path) {
        // Returns a new empty list for null or empty input, so setPages and setDialogs never
        // receive null.
        if(pages==null||pages.size()==0){
            return new ArrayList<>();
        }
        return pages.stream().map(page -> {
            List<Part> layout = page.getLayout().stream().map(part -> {
                if(part.getMaterials()!=null&&part.getMaterials().size()!=0){
                    // parseMaterials returns its argument, so the list holds the same material
                    // objects; the mapping only triggers the file side effects.
                    List<Material> materialList = part.getMaterials().stream().map(material -> parseMaterials(material, isMaterial,path)).collect(Collectors.toList());
                    part.setMaterials(materialList);
                }

                Event event = part.getEvent();
                if(event!=null){
                    if(event.getMaterials()!=null&&event.getMaterials().size()!=0){
                        List<Material> eventMaterials = event.getMaterials().stream().map(eventMaterial -> parseMaterials(eventMaterial,isMaterial,path)).collect(Collectors.toList());
                        event.setMaterials(eventMaterials);
                    }
                    part.setEvent(event);
                }
                return part;
            }).collect(Collectors.toList());
            page.setLayout(layout);
            return page;
        }).collect(Collectors.toList());
    }

    /**
     * 分离时处理素材：下载素材文件，或写出占位图
     * @param material 素材
     * @param isMaterial 是否导出素材文件
     * @param path 导出目录
     * @return 原素材对象
     */
    private Material parseMaterials(Material material,boolean isMaterial,String path) {
        String outFilePath;

        if (isMaterial) {
            try {
                String typeName = material.getType();
                // The type string is upper-cased to match a Constant.Type constant; an unknown or
                // null type throws, and that exception is caught below.
                Constant.Type type = Enum.valueOf(Constant.Type.class, typeName.toUpperCase());
                // Only types with a non-blank file type have a file to download; other materials
                // are left untouched.
                if(StringUtils.isNotBlank(type.getFileType())){
                    String fileUrl = material.getUrl();

                    // new File(name).getName() keeps only the last path segment, so id 12 with
                    // name a/b/logo.png becomes path/12_logo.png.
                    String filePath = path+File.separator + material.getId() + "_" + new File(material.getName()).getName();
                    downloadToFile(fileUrl,filePath);
                    
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String typeName = material.getType();
            // Unlike the download branch, an unknown type here is not caught and propagates out of
            // the export.
            Constant.Type type = Enum.valueOf(Constant.Type.class,typeName.toUpperCase());

            String placeholderFilePath = placeholderImgPath+type.getFileName();
            // The output name depends only on the type, so materials of the same type write to the
            // same file.
            outFilePath = path+File.separator + type.getFileName();

            try {
                // A missing placeholder image is printed and skipped, leaving no file for that
                // type.
                writeStreamToFile(new FileInputStream(placeholderFilePath), outFilePath);
            }catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return material;
    }

    private void downloadToFile(String fileUrl,String outPath) throws Exception{
        fileUrl = Https2HttpUtil.IntranetAndExtrannetMap(fileUrl,fileAccessUrl);

        URL url = null;
        try {
            url = new URL(fileUrl);
            // The file server may use a self-signed certificate, so only this connection trusts it.
            URLConnection connection = url.openConnection();
            // Only a prefix of exactly https or HTTPS is matched; a mixed-case scheme gets no
            // custom SSL setup.
            if (fileUrl.indexOf("https") == 0 || fileUrl.indexOf("HTTPS") == 0) {
                // The trust manager and the hostname check below apply only to this connection,
                // not to the JVM defaults.
                SSLContext sc = SSLContext.getInstance("SSL", "SunJSSE");
                sc.init(null, new TrustManager[]{new MyX509TrustManager()}, new SecureRandom());
                HostnameVerifier ignoreHostnameVerifier = new HostnameVerifier() {
                        @Override
                        public boolean verify(String s, SSLSession sslsession) {
                            return true;
                        }
                };
                ((HttpsURLConnection) connection).setHostnameVerifier(ignoreHostnameVerifier);
                ((HttpsURLConnection) connection).setSSLSocketFactory(sc.getSocketFactory());
            }
            // Copies the body in 8 KB chunks; the resources close in reverse order even if the
            // copy fails midway.
            try (InputStream in = connection.getInputStream();
                 BufferedInputStream bis = new BufferedInputStream(in);
                 OutputStream fos = new FileOutputStream(outPath);) {
                    int len = 0;
                    byte[] bs = new byte[1024 * 8];
                        while ((len = bis.read(bs, 0, bs.length)) != -1) {
                        fos.write(bs, 0, len);
                    }
            }catch (IOException e) {
                e.printStackTrace();
                logger.error("导出模板出现异常",e);
            }
        }catch (Exception e) {
            e.printStackTrace();
            logger.error("导出模板出现异常",e);

        }
    }

    /**
     * Takes ownership of in and closes it through the try-with-resources.
     */
    private void writeStreamToFile(InputStream in, String filePath) {
        try (InputStream input = in;
             FileOutputStream outputStream = new FileOutputStream(new File(filePath))) {
            int len = 0;
            byte[] bs = new byte[1024 * 8];
            while ((len = in.read(bs, 0, bs.length)) != -1) {
                outputStream.write(bs, 0, len);
            }
            outputStream.flush();
            in.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
