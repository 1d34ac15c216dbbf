#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): opens the AARs that target/aars holds, puts their
classes on the class path (target/classes), links the app's and the libraries' resources with
Debian's aapt, writes R for the app and for each library package, and tells Robolectric where the
linked resources are (com/android/tools/test_config.properties)."""
import glob
import io
import os
import re
import subprocess
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
CLASSES = os.path.join(TARGET, "classes")
LIBRARY_RES = os.path.join(TARGET, "aar-res")
GENERATED = os.path.join(TARGET, "generated-sources", "r")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RESOURCE_APK = os.path.join(TARGET, "alive.ap_")
FRAMEWORK = os.path.join(TARGET, "aapt", "framework.jar")
PACKAGE = "com.obbevio.alive"


def rewrite(path, text):
    """Turns the aapt2-only forms of the libraries' resources into forms that aapt v1 reads."""
    if "/values" in path:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                      r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    else:
        text = text.replace('"@id/', '"@+id/')
    return text


def inline_macros(res_dir):
    """Puts each <macro> definition's value where @macro/ names it, and drops the definitions."""
    files = glob.glob(os.path.join(res_dir, "values*", "*.xml"))
    macros = {}
    pattern = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
    for path in files:
        with open(path, encoding="utf-8") as f:
            macros.update(pattern.findall(f.read()))
    if not macros:
        return
    for path in glob.glob(os.path.join(res_dir, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = pattern.sub("", text)
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def open_aars():
    """Returns the library packages and their res folders."""
    libraries = []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        res_dir = os.path.join(LIBRARY_RES, name)
        with zipfile.ZipFile(aar) as archive:
            manifest = archive.read("AndroidManifest.xml").decode("utf-8")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            for entry in archive.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(io.BytesIO(archive.read(entry))) as jar:
                        for member in jar.namelist():
                            if "module-info.class" not in member and not member.startswith("META-INF/versions/"):
                                jar.extract(member, CLASSES)
                elif entry.startswith("res/") and not entry.endswith("/"):
                    path = os.path.join(res_dir, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    data = archive.read(entry)
                    if entry.endswith(".xml"):
                        data = rewrite(entry, data.decode("utf-8")).encode("utf-8")
                    with open(path, "wb") as f:
                        f.write(data)
        if os.path.isdir(os.path.join(res_dir, "res")):
            inline_macros(os.path.join(res_dir, "res"))
            libraries.append((package, os.path.join(res_dir, "res")))
    return libraries


def link(libraries):
    os.makedirs(GENERATED, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST,
               "-I", FRAMEWORK, "-J", GENERATED, "-F", RESOURCE_APK,
               "-S", os.path.join(ROOT, "src", "main", "res")]
    for _, res_dir in libraries:
        command += ["-S", res_dir]
    subprocess.run(command, check=True)


def write_r_classes(libraries):
    """Opens the app's R nested classes, then gives each library package an R whose nested classes
    extend them, so that the libraries' compiled code finds its resource ids."""
    app_r = os.path.join(GENERATED, *PACKAGE.split("."), "R.java")
    with open(app_r, encoding="utf-8") as f:
        text = f.read()
    text = text.replace("public static final class", "public static class")
    with open(app_r, "w", encoding="utf-8") as f:
        f.write(text)
    kinds = re.findall(r"public static class (\w+)", text)
    for package in sorted({package for package, _ in libraries} - {PACKAGE}):
        folder = os.path.join(GENERATED, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        nested = "".join(f"  public static final class {kind} extends {PACKAGE}.R.{kind} {{}}\n"
                         for kind in kinds)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
            f.write(f"package {package};\n\npublic final class R {{\n{nested}}}\n")


def write_test_config():
    folder = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_resource_apk={RESOURCE_APK}\n"
                f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    found = open_aars()
    link(found)
    write_r_classes(found)
    write_test_config()
