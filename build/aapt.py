#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to <buildDir>/aars/<group>__<artifact>/, makes their resources readable
by Debian's aapt (v1), and links them with src/main/res: R.java for the app and each library package, and the
resource apk and test_config.properties that Robolectric reads.  Usage: aapt.py <buildDir>"""
import glob, os, re, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
build = os.path.abspath(sys.argv[1])
aars = os.path.join(build, 'aars')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack(folder):
    aar = glob.glob(os.path.join(folder, '*.aar'))[0]
    stamp = os.path.join(folder, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    with zipfile.ZipFile(aar) as z:
        z.extractall(folder)
    if not os.path.exists(os.path.join(folder, 'classes.jar')):  # an AAR with resources only
        zipfile.ZipFile(os.path.join(folder, 'classes.jar'), 'w').close()
    fix_resources(os.path.join(folder, 'res'))
    open(stamp, 'w').close()


def fix_resources(res):
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = text
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if os.path.basename(os.path.dirname(path)).startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def main():
    res_dirs, packages = [], []
    for folder in sorted(glob.glob(os.path.join(aars, '*__*'))):
        unpack(folder)
        if os.path.basename(folder).startswith('com.android.support__'):
            continue  # their resources clash with appcompat's; their classes stay
        m = open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', m).group(1))
        if os.path.isdir(os.path.join(folder, 'res')) and os.listdir(os.path.join(folder, 'res')):
            res_dirs.append(os.path.join(folder, 'res'))
    gen = os.path.join(build, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(build, 'resources.ap_')
    link = ['aapt', 'package', '-f', '-m', '-M', manifest, '-S', os.path.join(root, 'src', 'main', 'res')]
    for r in res_dirs:
        link += ['-S', r]
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        link += ['-A', assets]
    link += ['-I', FRAMEWORK, '--auto-add-overlay']
    subprocess.run(link + ['-J', gen, '--non-constant-id', '--extra-packages', ':'.join(sorted(set(packages))),
                           '-F', apk], check=True)
    # The app's own R with constant ids (its code uses them as case labels); the libraries' R above keep
    # non-constant ids, as their compiled classes expect. The same inputs give the same ids in both runs.
    app_gen = os.path.join(build, 'generated-sources', 'r-app')
    os.makedirs(app_gen, exist_ok=True)
    subprocess.run(link + ['-J', app_gen], check=True)
    os.replace(os.path.join(app_gen, 'com', 'pelmeno', 'habronretail', 'R.java'),
               os.path.join(gen, 'com', 'pelmeno', 'habronretail', 'R.java'))
    conf = os.path.join(build, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pelmeno.habronretail\n'
                % (manifest, apk))


main()
